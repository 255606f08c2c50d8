/*
 * Runs one liveness check on its own screen and hands the outcome back through setResult. onCreate
 * builds a single SessionData with a random UUID, and the Detector and every monitor call share
 * it, so all records carry that session id. The Detector calls back in order: init start, then
 * init complete, then face ready, then one onDetectionSuccess per finished action. Each
 * onDetectionSuccess returns the next entry of ACTIONS until DONE. Every ending goes through
 * endWith, and onDestroy then releases the detector and uploads pending records in the background.
 */
package aai.liveness;

import aai.CrashMonitor;
import aai.EventMonitor;
import aai.LogMonitor;
import aai.TelemetryUploader;
import aai.telemetry.datas.EventData;
import aai.telemetry.datas.LogData;
import aai.telemetry.datas.SessionData;
import aai.telemetry.enums.MonitorType;

import livenesscore.FrameDetectionResult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Collections;
import java.util.UUID;

/**
 * 活体检测页面：运行一次检测，并把结果通过 Intent 返回。
 */
public class LivenessActivity extends Activity implements Detector.DetectionListener, Detector.DetectorInitCallback {

    /**
     * Intent extra keys; LivenessIntentModule reads all three back, so a renamed key must be
     * renamed there too.
     */
    public static final String EXTRA_RESULT = "livenessResult";

    public static final String EXTRA_FAILED_TYPE = "failedType";

    public static final String EXTRA_ERROR_MESSAGE = "errorMessage";

    /**
     * The actions asked for in turn, after the face is in view.
     */
    private static final Detector.DetectionType[] ACTIONS = {
            Detector.DetectionType.BLINK, Detector.DetectionType.MOUTH,
            Detector.DetectionType.POS_YAW, Detector.DetectionType.DONE};

    private SessionData sessionData;

    private Detector detector;

    /**
     * Index of the next ACTIONS entry to return; it moves on by one with each successful action.
     */
    private int actionIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The UUID string, 36 characters long, becomes the session id and, on success, the
        // liveness id handed to JS.
        sessionData = new SessionData(UUID.randomUUID().toString(), System.currentTimeMillis());
        setContentView(new LivenessView(this));
        EventMonitor.getInstance().trackEventOnce("liveness_start", sessionData, this);
        detector = new Detector(this, sessionData);
        detector.init(this);
    }

    @Override
    public void onDetectorInitStart() {
        EventMonitor.getInstance().trackEventByName("detector_init_start", sessionData, this);
    }

    @Override
    public void onDetectorInitComplete(boolean success, String msg, String sessionId) {
        if (!success) {
            LogMonitor.getInstance().writeLog(
                    new LogData.Builder("detector_init_failed").addProperty("message", msg).build(), sessionData, this);
            // Only the error message extra is set, so the module rejects with E_INIT_FAILED.
            endWith(RESULT_CANCELED, new Intent().putExtra(EXTRA_ERROR_MESSAGE, msg));
            return;
        }
        // Set just before detection starts; events tracked earlier have no detection start time to
        // measure from.
        sessionData.setDetectionStartTime(System.currentTimeMillis());
        detector.detection(this);
    }

    @Override
    public void onFaceReady() {
        // Recorded once per session, even if the detector reports a face more than once.
        EventMonitor.getInstance().trackEventOnce("face_ready", sessionData, this);
    }

    @Override
    public void onFrameDetected(FrameDetectionResult result) {
        // A single frame changes nothing on this screen; only finished actions are recorded.
    }

    @Override
    public Detector.DetectionType onDetectionSuccess(FrameDetectionResult result) {
        try {
            // One event name an action, so that no two actions share a file name.
            EventMonitor.getInstance().trackEventByName(
                    "action_" + result.detectionType.name(), sessionData, this);
            // Worked order: the first success returns BLINK, the second MOUTH, the third POS_YAW,
            // and the fourth returns DONE and ends the screen.
            Detector.DetectionType next = ACTIONS[actionIndex++];
            if (next == Detector.DetectionType.DONE) {
                LivenessResult livenessResult = new LivenessResult();
                // The liveness id is the session id, so JS can match it to the uploaded records.
                livenessResult.setLivenessId(sessionData.getSessionId());
                EventMonitor.getInstance().trackEventByName("liveness_success", sessionData, this);
                endWith(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, livenessResult));
            }
            return next;
        } catch (RuntimeException e) {
            CrashMonitor.getInstance().recordCrash(e.getClass().getName(), e.getMessage(), sessionData, this);
            // String.valueOf turns a null message into the text "null", so the extra is always
            // present and the module rejects with E_INIT_FAILED rather than the no-response code.
            endWith(RESULT_CANCELED, new Intent().putExtra(EXTRA_ERROR_MESSAGE, String.valueOf(e.getMessage())));
            return Detector.DetectionType.DONE;
        }
    }

    @Override
    public void onDetectionFailed(Detector.DetectionFailedType type) {
        endWithFailure(type);
    }

    @Override
    public void onDetectionTimeout(long timeoutMillis) {
        // The timeout length is not passed on; any timeout ends as TIMEOUT.
        endWithFailure(Detector.DetectionFailedType.TIMEOUT);
    }

    private void endWithFailure(Detector.DetectionFailedType type) {
        LogMonitor.getInstance().writeLog(
                new LogData.Builder("detection_failed").addProperty("type", type.name()).build(), sessionData, this);
        EventMonitor.getInstance().trackEvent(
                new EventData.Builder("liveness_failed").addProperty("type", type.name()).build(), sessionData, this);
        // The module rejects with the type name as both code and message, for example WEAKLIGHT.
        endWith(RESULT_CANCELED, new Intent().putExtra(EXTRA_FAILED_TYPE, type.name()));
    }

    /**
     * Ends the screen; the module reads the result from the Intent.
     */
    private void endWith(int resultCode, Intent data) {
        // The result is set before finish, so it is delivered with the finishing activity.
        setResult(resultCode, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        detector.release();
        // Uploads each type's pending files off the main thread; files that fail to upload stay.
        Context context = getApplicationContext();
        // The thread holds the application context rather than this activity, because it can still
        // be running after the activity is destroyed.
        new Thread(() -> {
            for (MonitorType type : MonitorType.values()) {
                TelemetryUploader.uploadPending(type, Collections.emptyMap(), false, null, context);
            }
        }).start();
        super.onDestroy();
    }
}
