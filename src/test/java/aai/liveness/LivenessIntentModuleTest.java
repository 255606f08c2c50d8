/*
 * Drives LivenessIntentModule and LivenessActivity together under Robolectric, using
 * ReactModuleTest's helpers. There, last() yields a promise's value, or "reject:" followed by the
 * code. detect stands in for Android between the two: it takes the Intent the module launched,
 * runs the screen with it, and feeds the screen's result back to the React context. One test
 * follows a full run through to the uploaded events; the other walks each way a check is rejected.
 */
package aai.liveness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aai.TelemetryUploader;
import aai.telemetry.enums.MonitorType;

import ai.advance.network.AAIHttpClient;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.evvemex.ReactModuleTest;
import com.facebook.react.bridge.ReadableMap;

import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import telemetryserver.TelemetryServer;

public class LivenessIntentModuleTest extends ReactModuleTest {

    /** Starts a detection from JS's module, runs its screen, and hands the screen's result back. */
    private ActivityController<LivenessActivity> detect(Activity host, Consumer<LivenessActivity> during) {
        ((LivenessIntentModule) module("LivenessIntentModule")).startLiveness(promise());
        // The host's shadow holds the Intent and request code the module launched with.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        ActivityController<LivenessActivity> screen = Robolectric.buildActivity(LivenessActivity.class, started.intent);
        screen.setup();
        during.accept(screen.get());
        // Idling the main looper runs work the screen posted, so it can finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().isFinishing());
        ShadowActivity shadow = shadowOf(screen.get());
        // The original request code is passed back, as Android would do, so the module accepts the
        // result.
        reactContext.onActivityResult(host, started.requestCode, shadow.getResultCode(), shadow.getResultIntent());
        return screen;
    }

    @Test
    public void detectionRunsToDoneAndResolvesTheLivenessId() throws Exception {
        TelemetryServer server = new TelemetryServer(0);
        System.setProperty(AAIHttpClient.SERVER_PROPERTY, "http://localhost:" + server.start());
        try {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            ActivityController<LivenessActivity> screen = detect(resumeActivity(), s -> { });
            String livenessId = ((ReadableMap) last()).getString("livenessId");
            // 36 is the length of a UUID string, which is the session id the screen made.
            assertEquals(36, livenessId.length());
            // Eight events: liveness_start, detector_init_start, face_ready, the four action
            // events and liveness_success.
            assertEquals(8, TelemetryUploader.listPendingFiles(MonitorType.EVENT, app).length);

            screen.pause().stop().destroy();
            // Destroying the screen starts the upload on a background thread, so this waits for
            // the eight records, up to 100 tries of 50 ms.
            for (int i = 0; i < 100 && server.records.size() < 8; i++) {
                Thread.sleep(50);
            }
            StringBuilder actions = new StringBuilder();
            for (String record : server.records) {
                JSONObject event = new JSONObject(record);
                assertEquals(livenessId, event.getString("session_id"));
                actions.append(event.getString("name"));
            }
            assertEquals(8, server.records.size());
            // Event names arrive lower-cased, and contains is used because the upload order is not
            // checked.
            for (String action : new String[]{"liveness_start", "action_none", "action_blink", "action_mouth", "action_pos_yaw", "liveness_success"}) {
                assertTrue(actions.toString(), actions.toString().contains(action));
            }
        } finally {
            server.stop();
            System.clearProperty(AAIHttpClient.SERVER_PROPERTY);
        }
    }

    @Test
    public void failuresReject() throws Exception {
        ((LivenessIntentModule) module("LivenessIntentModule")).startLiveness(promise());
        assertEquals("reject:E_ACTIVITY_NOT_AVAILABLE", last());
        Activity host = resumeActivity();

        detect(host, s -> { });
        // Without camera permission, initialisation fails and its error message maps to
        // E_INIT_FAILED.
        assertEquals("reject:E_INIT_FAILED", last());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        detect(host, s -> s.onDetectionFailed(Detector.DetectionFailedType.WEAKLIGHT));
        assertEquals("reject:WEAKLIGHT", last());
        detect(host, s -> s.onDetectionTimeout(10_000));
        // The 10 000 ms value is dropped; the reject code is TIMEOUT.
        assertEquals("reject:TIMEOUT", last());
        StringBuilder types = new StringBuilder();
        for (java.io.File file : TelemetryUploader.listPendingFiles(MonitorType.LOG, app)) {
            types.append(new JSONObject(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"))
                    .getJSONObject("properties").optString("type"));
        }
        assertTrue(types.toString(), types.toString().contains("TIMEOUT"));

        ((LivenessIntentModule) module("LivenessIntentModule")).startLiveness(promise());
        // A cancel with no Intent carries none of the extras, so it falls through to the
        // no-response code.
        finishStarted(host, Activity.RESULT_CANCELED, null);
        assertEquals("reject:" + LivenessView.NO_RESPONSE, last());
    }
}
