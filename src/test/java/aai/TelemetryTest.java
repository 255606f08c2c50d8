/*
 * Checks, under Robolectric, the files that the event, log and crash monitors write and how
 * TelemetryUploader sends them. Before each test a TelemetryServer starts on a free port, and its
 * URL goes into the system property that AAIHttpClient reads. After each test the server is
 * stopped and the property cleared. Tests read pending files back as JSON, and the server's
 * uploads and records lists show what reached it.
 */
package aai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import aai.telemetry.datas.EventData;
import aai.telemetry.datas.LogData;
import aai.telemetry.datas.SessionData;
import aai.telemetry.enums.MonitorType;

import ai.advance.network.AAIHttpClient;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telemetryserver.TelemetryServer;

@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The init time is 250 ms in the past, so every relative time in this session's records is at
     * least 250.
     */
    private final SessionData session = new SessionData("session-1", System.currentTimeMillis() - 250);
    private TelemetryServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port; start returns the port it got.
        server = new TelemetryServer(0);
        System.setProperty(AAIHttpClient.SERVER_PROPERTY, "http://localhost:" + server.start());
    }

    @After
    public void stopServer() {
        // Stops whichever server the field holds, including one a test started in place of the
        // first.
        server.stop();
        System.clearProperty(AAIHttpClient.SERVER_PROPERTY);
    }

    private File[] pending(MonitorType type) {
        File[] files = TelemetryUploader.listPendingFiles(type, app);
        // A null list is treated as no pending files.
        return files == null ? new File[0] : files;
    }

    static JSONObject read(File file) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    @Test
    public void eventIsOneFileWithPropertiesAndRelativeTimes() throws Exception {
        EventMonitor.getInstance().trackEvent(new EventData.Builder("Start").addProperty("step", 1).build(), session, app);
        File file = pending(MonitorType.EVENT)[0];
        // The name is stored lower-cased: Start becomes start, and the file name begins with it.
        assertTrue(file.getName().startsWith("start_"));
        JSONObject event = read(file);
        assertEquals("start", event.getString("name"));
        assertEquals("session-1", event.getString("session_id"));
        JSONObject properties = event.getJSONObject("properties");
        assertEquals(1, properties.getInt("step"));
        assertTrue(properties.getLong("relative_time_in_milli_seconds") >= 250);
        // No detection start time is set yet, so only the time since session init is added.
        assertFalse(properties.has("relative_detection_time_in_milli_seconds"));

        session.setDetectionStartTime(System.currentTimeMillis());
        EventMonitor.getInstance().trackEventByName("blink", session, app);
        // A null session writes nothing, so the count stays at two.
        EventMonitor.getInstance().trackEvent(new EventData.Builder("ignored").build(), null, app);
        assertEquals(2, pending(MonitorType.EVENT).length);
    }

    @Test
    public void onceMarkersAreSharedByEventsAndLogs() {
        EventMonitor.getInstance().trackEventOnce("face_ready", session, app);
        EventMonitor.getInstance().trackEventOnce("face_ready", session, app);
        // Once markers are shared: after the event face_ready, a log with the same name is
        // skipped.
        LogMonitor.getInstance().writeLogOnce("face_ready", session, app);
        assertEquals(1, pending(MonitorType.EVENT).length);
        assertEquals(0, pending(MonitorType.LOG).length);
        LogMonitor.getInstance().writeLogOnce("camera_opened", session, app);
        assertEquals(1, pending(MonitorType.LOG).length);
    }

    @Test
    public void logCarriesChannelAndProperties() throws Exception {
        LogMonitor.getInstance().writeLog(new LogData.Builder("Detection_Failed").addProperty("type", "TIMEOUT").build(), session, app);
        JSONObject log = read(pending(MonitorType.LOG)[0]);
        assertEquals("detection_failed", log.getString("name"));
        assertEquals(LogData.DEFAULT_CHANNEL, log.getString("channel"));
        assertEquals("TIMEOUT", log.getJSONObject("properties").getString("type"));
        assertTrue(log.getJSONObject("properties").has("relative_time_in_milli_seconds"));
    }

    @Test
    public void crashCarriesAppAndDevice() throws Exception {
        File file = CrashMonitor.getInstance().recordCrash("java.lang.IllegalStateException", "boom", session, app);
        JSONObject crash = read(file);
        assertEquals("boom", crash.getString("message"));
        assertEquals("Evvemex", crash.getString("app_name"));
        assertEquals("1", crash.getString("app_version"));
        assertEquals(android.os.Build.MODEL, crash.getJSONObject("device_info").getString("model"));
        assertEquals("session-1", crash.getString("session_id"));
    }

    @Test
    public void uploadPendingSendsBatchesAndDeletesWhatWasSent() throws Exception {
        // With a crash batch limit of 10, the 12 files go up as one batch of 10 and one of 2,
        // which makes two uploads.
        for (int i = 0; i < MonitorType.CRASH.maxBatchFileCount + 2; i++) {
            CrashMonitor.getInstance().recordCrash("E" + i, "m", session, app);
        }
        TelemetryUploader.uploadPending(MonitorType.CRASH, Collections.singletonMap("app-id", "evvemex"), false, null, app);
        assertEquals(2, server.uploads.size());
        assertEquals("/telemetry/crash", server.uploads.get(0));
        assertEquals(MonitorType.CRASH.maxBatchFileCount + 2, server.records.size());
        assertEquals("session-1", new JSONObject(server.records.get(0)).getString("session_id"));
        // Every sent file is deleted.
        assertEquals(0, pending(MonitorType.CRASH).length);

        File bad = new File(new File(app.getFilesDir(), MonitorType.LOG.fileDir), "broken.log");
        bad.getParentFile().mkdirs();
        Files.write(bad.toPath(), "not json".getBytes("UTF-8"));
        // A file that is not JSON is removed without an upload, so the upload count stays at two;
        // a null map argument is accepted too.
        TelemetryUploader.uploadPending(MonitorType.LOG, null, false, null, app);
        assertFalse(bad.exists());
        assertEquals(2, server.uploads.size());
    }

    @Test
    public void serverDownKeepsFilesAndUploadFileSendsOne() throws Exception {
        EventMonitor.getInstance().trackEventByName("kept", session, app);
        // With the server down the upload fails, and the file stays for a later try.
        server.stop();
        TelemetryUploader.uploadPending(MonitorType.EVENT, null, false, null, app);
        File kept = pending(MonitorType.EVENT)[0];
        assertTrue(kept.exists());

        server = new TelemetryServer(0);
        System.setProperty(AAIHttpClient.SERVER_PROPERTY, "http://localhost:" + server.start());
        // uploadFile sends just this one file to the new server and deletes it.
        TelemetryUploader.uploadFile(kept, MonitorType.EVENT, null, false, null);
        assertFalse(kept.exists());
        assertEquals("kept", new JSONObject(server.records.get(0)).getString("name"));
        assertEquals("/telemetry/event", server.uploads.get(0));
    }
}
