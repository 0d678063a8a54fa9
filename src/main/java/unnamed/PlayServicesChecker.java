/*
 * Hands out one shared instance that asks PlayServicesUtil for an availability code. The code is
 * replaced with 18 whenever PlayServicesUtil reports an update in progress for it.
 */
package unnamed;

import android.content.Context;

public class PlayServicesChecker {
    /**
     * Copied from PlayServicesUtil.CLIENT_VERSION when the class loads.
     */
    public static final int clientVersion = PlayServicesUtil.CLIENT_VERSION;
    public static final PlayServicesChecker instance = new PlayServicesChecker();

    public static PlayServicesChecker getInstance() {
        return instance;
    }

    public int resolveErrorCode(Context context) {
        int code = PlayServicesUtil.getAvailability(context);

        if (PlayServicesUtil.isUpdating(context, code)) {
            return 18;
        }

        return code;
    }
}
