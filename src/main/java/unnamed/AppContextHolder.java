/*
 * Stores the application context of the first non-null context passed in. Later calls only log a
 * warning and keep the first value.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Holds the application context once it has been initialized.
 */
public final class AppContextHolder {

    public static Context appContext;

    public static final Object lock = new Object();

    /**
     * Synchronized on the class, so two first calls cannot both set the field. A null context
     * leaves the field unset for a later call.
     */
    public static synchronized void initialize(Context context) {
        if (appContext == null) {
            if (context != null) {
                appContext = context.getApplicationContext();
            }
        } else {
            Log.w("GoogleCertificates", "GoogleCertificates has been initialized already");
        }
    }
}
