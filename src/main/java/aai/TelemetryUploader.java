/*
 * Sends pending monitor files to the server. uploadPending lists the files for one type in
 * internal storage and packs them in batches through AAITelemetryJNI. It posts each batch as a
 * multipart request and deletes the batch's files once the post succeeds; uploadFile does the same
 * for one file. A per-type lock lets only one upload of a given type run at a time, while
 * different types can run together. All failures are swallowed, so files that were not sent stay
 * on disk for a later call.
 */
package aai;

import aai.telemetry.AAITelemetryJNI;
import aai.telemetry.enums.MonitorType;

import ai.advance.network.AAIHttpClient;
import ai.advance.network.AAIRequest;
import ai.advance.network.AAIResponse;
import ai.advance.network.interceptor.DefaultInterceptor;
import ai.advance.network.requestbody.AAIMultipartRequestBody;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TelemetryUploader {

    // 모니터 유형별 업로드 잠금
    private static final ConcurrentHashMap<MonitorType, Lock> locks = new ConcurrentHashMap<>();

    public static void uploadPending(
            MonitorType monitorType,
            Map<String, Object> params,
            boolean ignoreCertificateVerifyDebuggable,
            String certPinningPublicKey,
            Context context) {

        Lock lock;
        // The get-or-create runs inside synchronized, so two threads asking for the same type
        // always end up with the same lock object.
        synchronized (locks) {
            lock = locks.get(monitorType);
            if (lock == null) {
                lock = new ReentrantLock();
                locks.put(monitorType, lock);
            }
        }

        lock.lock();
        try {
            File[] files = listPendingFiles(monitorType, context);
            if (files == null || files.length == 0) {
                return;
            }
            // 배치 단위로 업로드하고, 업로드에 성공했거나 데이터를 만들 수 없는 파일은 삭제
            int fileNumber = 0;
            while (fileNumber < files.length) {
                // With 25 files and a maxBatchFileCount of 10, the slices are [0,10), [10,20) and
                // [20,25); the last slice is cut to the array length.
                File[] subFiles = Arrays.copyOfRange(files, fileNumber, Math.min(fileNumber + monitorType.maxBatchFileCount, files.length));
                byte[] data = packFiles(subFiles);
                if (data != null) {
                    boolean uploaded = upload(
                            data, monitorType.urlType, params,
                            ignoreCertificateVerifyDebuggable, certPinningPublicKey);
                    // A batch that fails to upload keeps its files for the next call.
                    if (uploaded) {
                        for (File file : subFiles) {
                            file.delete();
                        }
                    }
                } else {
                    // Packing returned null, so this batch is thrown away instead of being tried
                    // again.
                    for (File file : subFiles) {
                        file.delete();
                    }
                }
                fileNumber += monitorType.maxBatchFileCount;
            }
        } catch (Exception e) {
        } finally {
            // Released in finally, so an exception while listing, packing or uploading never
            // leaves the type locked.
            lock.unlock();
        }
    }

    public static byte[] packFiles(File[] files) {
        try {
            // Null comes back if reading fails as a whole or the native call throws; one
            // unreadable file only leaves a null slot in the array.
            byte[][] dataArray = readFiles(files);
            if (dataArray != null) {
                return AAITelemetryJNI.O0OO0oOo0o0o(dataArray);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static File[] listPendingFiles(MonitorType monitorType, Context context) {
        if (context == null) {
            return null;
        }
        try {
            File file = new File(context.getFilesDir(), monitorType.fileDir);
            if (file.exists() && file.isDirectory()) {
                // Counts only names that end in the type's extension, the same extension writeFile
                // gives the files it creates.
                return file.listFiles((dir, name) -> name.endsWith(monitorType.fileExtension));
            }
        } catch (Exception e) {
        }
        return null;
    }

    private static boolean upload(
            byte[] data,
            UrlType urlType,
            Map<String, Object> params,
            boolean ignoreCertificateVerifyDebuggable,
            String certPinningPublicKey) {
        AAIMultipartRequestBody multipartRequestBody = new AAIMultipartRequestBody.Builder()
                .addFilePart("data", "data.json", "application/octet-stream", data)
                .build();
        long startTime = System.currentTimeMillis();

        // The request path comes from a native call keyed by the name of the URL type.
        String path = AAITelemetryJNI.O0OO0oOo0o0o0(urlType.name());

        AAIRequest telemetryRequest = new AAIRequest.Builder()
                .setPath(path)
                .addHeaders(params)
                .setRequestBody(multipartRequestBody)
                .setCertPinningPublicKey(certPinningPublicKey)
                .build();

        AAIHttpClient client = new AAIHttpClient.Builder()
                .addInterceptor(new DefaultInterceptor())
                .setTimeout(30000)
                .setIgnoreCertificateVerifyDebuggable(ignoreCertificateVerifyDebuggable)
                .build();

        AAIResponse telemetryResponse = client.sendRequestSync(telemetryRequest);

        // Measured around the synchronous send and passed to onUploadComplete.
        int elapsedTime = (int) (System.currentTimeMillis() - startTime);
        onUploadComplete(telemetryRequest, telemetryResponse, path, elapsedTime);
        // Success here means getResponse() returned non-null.
        return telemetryResponse.getResponse() != null;
    }

    // 아무 작업도 하지 않음
    private static void onUploadComplete(AAIRequest telemetryRequest, AAIResponse response, String path, int elapsedTime) {
    }

    private static byte[] readFile(File file) throws Exception {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            // Expects one read to fill the whole buffer; a short read counts as a failure and
            // raises IOException.
            byte[] data = new byte[(int) file.length()];
            int count = fileInputStream.read(data);
            if (count != file.length()) {
                throw new IOException("Could not completely read file " + file.getName());
            }
            return data;
        }
    }

    public static void uploadFile(
            File file,
            MonitorType monitorType,
            Map<String, Object> params,
            boolean ignoreCertificateVerifyDebuggable,
            String certPinningPublicKey) {

        if (file == null) {
            return;
        }
        try {
            // Unlike uploadPending, this takes no per-type lock and does not delete the file when
            // packing fails.
            byte[] data = packFiles(new File[]{file});
            boolean uploaded = upload(data, monitorType.urlType, params, ignoreCertificateVerifyDebuggable, certPinningPublicKey);
            if (uploaded) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 파일 읽기
     */
    public static byte[][] readFiles(File[] files) {
        try {
            byte[][] subData = new byte[files.length][];
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                try {
                    // A file that fails to read leaves its slot null, and the remaining files are
                    // still read; a null array falls to the outer catch, which returns null.
                    subData[i] = readFile(file);
                } catch (Exception e) {
                }
            }
            return subData;
        } catch (Exception e) {
        }
        return null;
    }
}
