/*
 * Liveness view that adds only the NO_RESPONSE constant; both constructors pass straight to
 * BaseLivenessView, and the two-argument one is the form used when inflating from XML attributes.
 */
package aai.liveness;

import livenesscore.BaseLivenessView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 活体检测视图。
 */
public class LivenessView extends BaseLivenessView {

    /**
     * 没有返回。
     */
    public static final String NO_RESPONSE = "NO_RESPONSE";

    public LivenessView(Context context) {
        super(context);
    }

    public LivenessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
