// Stand-in for the liveness maker's face engine and camera, which no registry serves and which
// can't run here: a plain engine that reports each action its listener asks for as detected, on
// the main looper. It needs the camera permission to start, as the real camera does.
package livenesscore;

import aai.liveness.Detector;
import aai.telemetry.datas.SessionData;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class DetectorCore {

    private final Activity activity;

    private final SessionData sessionData;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Detector.DetectionListener listener;

    public DetectorCore(Activity activity, SessionData sessionData) {
        this.activity = activity;
        this.sessionData = sessionData;
    }

    public void init(Detector.DetectorInitCallback callback) {
        callback.onDetectorInitStart();
        handler.post(() -> {
            boolean camera = activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            callback.onDetectorInitComplete(camera, camera ? "" : "camera permission not granted", sessionData.getSessionId());
        });
    }

    /**
     * Starts with a face in view, then detects each action that onDetectionSuccess asks for, until
     * it asks for DONE or the detector is released.
     */
    public void detection(Detector.DetectionListener listener) {
        this.listener = listener;
        handler.post(() -> {
            if (this.listener == listener) {
                listener.onFaceReady();
                detect(Detector.DetectionType.NONE);
            }
        });
    }

    private void detect(Detector.DetectionType type) {
        FrameDetectionResult result = new FrameDetectionResult(type);
        listener.onFrameDetected(result);
        Detector.DetectionType next = listener.onDetectionSuccess(result);
        if (next != null && next != Detector.DetectionType.DONE) {
            handler.post(() -> {
                if (listener != null) {
                    detect(next);
                }
            });
        }
    }

    public void release() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
