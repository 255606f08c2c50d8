/*
 * Saves an encoded payload as a file in the app's internal files directory, under the subdirectory
 * and with the extension that the subclass's monitor type supplies; writeFile returns null for
 * null data or any error.
 */
package aai;

import aai.telemetry.enums.MonitorType;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

abstract class BaseMonitor {

    /**
     * Set while the base constructor runs, by calling the subclass override, so overrides must
     * return a constant and not read subclass fields.
     */
    private final MonitorType monitorType = getMonitorType();

    protected BaseMonitor() {
    }

    abstract MonitorType getMonitorType();

    /**
     * 데이터를 모니터 유형별 디렉터리에 파일로 저장한다. 실패하면 null.
     */
    File writeFile(String name, byte[] data, Context context) {
        if (data == null) {
            return null;
        }

        try {
            String fileName = name.toLowerCase() + "_" + System.currentTimeMillis()
                    + monitorType.fileExtension;
            File dirFile = new File(context.getFilesDir(), monitorType.fileDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File file = new File(dirFile, fileName);
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(data);
            }
            return file;
        } catch (Exception e) {
        }
        return null;
    }
}
