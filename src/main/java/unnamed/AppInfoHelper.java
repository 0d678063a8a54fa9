/*
 * Wraps the given Context so callers can look up an installed package's ApplicationInfo through
 * the PackageManager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AppInfoHelper {
    public Context context;
    public AppInfoHelper(Context context) {
        this.context = context;
    }

    /**
     * Throws NameNotFoundException when no installed package matches the given name.
     */
    public final ApplicationInfo getAppInfo(String appPackage, int flags)
            throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        return pm.getApplicationInfo(appPackage, flags);
    }

}
