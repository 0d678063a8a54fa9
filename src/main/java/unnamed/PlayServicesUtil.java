/*
 * Asks the package manager about the services package. getAvailability returns 0 if the package
 * info is found and 1 if it is not. isUpdating, for code 1 only, scans the package installer's
 * sessions for one that is installing that package.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

/**
 * Whether the services package is installed (0) or missing (1), and whether an install of it is
 * under way.
 */
public class PlayServicesUtil {
    public static final int CLIENT_VERSION = 12451000;
    public static final String PACKAGE = "com.google.android.gms";

    public static int getAvailability(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    public static boolean isUpdating(Context context, int code) {
        // Any code other than 1 returns false without looking at sessions; 0 means the package is
        // present.
        if (code != 1) {
            return false;
        }
        for (PackageInstaller.SessionInfo session : context.getPackageManager().getPackageInstaller().getAllSessions()) {
            // Returns true on the first session whose app package matches.
            if (PACKAGE.equals(session.getAppPackageName())) {
                return true;
            }
        }
        return false;
    }
}
