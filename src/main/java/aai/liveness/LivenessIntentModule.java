/*
 * Lets JS start the liveness screen and receive its outcome as a promise. startLiveness stores the
 * promise and launches LivenessActivity for a result. Because the constructor registers this
 * module as a listener, onActivityResult is called when the screen finishes. It turns the returned
 * Intent into a resolve carrying the liveness id, or a reject carrying a code.
 */
package aai.liveness;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

/**
 * 从 JS 启动活体检测，并把结果交给 JS。
 */
public class LivenessIntentModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * This must differ from the other modules' request codes (101, 1001 and 12345), because every
     * registered listener receives each activity result.
     */
    private static final int REQUEST_CODE_LIVENESS = 2024;

    /**
     * The one pending promise; it is null when no check is waiting.
     */
    private Promise livenessPromise;

    public LivenessIntentModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registering here is what makes onActivityResult get called.
        reactContext.addActivityEventListener(this);
    }

    @Override
    public String getName() {
        return "LivenessIntentModule";
    }

    @ReactMethod
    public void startLiveness(Promise promise) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            // With no foreground activity there is nothing to launch from, so the promise is
            // rejected at once.
            promise.reject("E_ACTIVITY_NOT_AVAILABLE", "Activity not available");
            return;
        }
        livenessPromise = promise;
        try {
            currentActivity.startActivityForResult(new Intent(currentActivity, LivenessActivity.class), REQUEST_CODE_LIVENESS);
        } catch (Exception e) {
            livenessPromise.reject("E_LAUNCH_FAILED", e.getMessage());
            // Cleared so that a later result with this request code settles nothing.
            livenessPromise = null;
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results for other request codes come from other modules and are ignored here.
        if (requestCode != REQUEST_CODE_LIVENESS || livenessPromise == null) {
            return;
        }
        LivenessResult result = data == null ? null : (LivenessResult) data.getSerializableExtra(LivenessActivity.EXTRA_RESULT);
        String failedType = data == null ? null : data.getStringExtra(LivenessActivity.EXTRA_FAILED_TYPE);
        String errorMessage = data == null ? null : data.getStringExtra(LivenessActivity.EXTRA_ERROR_MESSAGE);
        // Checks run in order: success needs both RESULT_OK and a result object; next comes a
        // failed type, then an init error message. Anything else, such as a cancel with no Intent,
        // rejects with the no-response code.
        if (resultCode == Activity.RESULT_OK && result != null) {
            WritableMap map = Arguments.createMap();
            map.putString("livenessId", result.getLivenessId());
            livenessPromise.resolve(map);
        } else if (failedType != null) {
            livenessPromise.reject(failedType, failedType);
        } else if (errorMessage != null) {
            livenessPromise.reject("E_INIT_FAILED", errorMessage);
        } else {
            livenessPromise.reject(LivenessView.NO_RESPONSE, LivenessView.NO_RESPONSE);
        }
        // The promise is settled at most once.
        livenessPromise = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Not used
    }
}
