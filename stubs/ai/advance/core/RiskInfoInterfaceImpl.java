// Stand-in for the liveness maker's core library, which no registry serves: the app's name and
// version, read from the package manager.
package ai.advance.core;

import android.content.Context;
import android.content.pm.PackageManager;

public class RiskInfoInterfaceImpl {

    private final Context context;

    public RiskInfoInterfaceImpl(Context context) {
        this.context = context;
    }

    public String getAppName() {
        PackageManager pm = context.getPackageManager();
        return context.getApplicationInfo().loadLabel(pm).toString();
    }

    public long getAppVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
