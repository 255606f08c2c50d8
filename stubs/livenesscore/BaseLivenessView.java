// Stand-in for the liveness maker's face engine library, which no registry serves: the camera
// preview, here a plain view, since there is no camera to show.
package livenesscore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseLivenessView extends View {

    public BaseLivenessView(Context context) {
        super(context);
    }

    public BaseLivenessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
