/*
 * Reports whether the calling thread is the one running the main Looper.
 */
package unnamed;

import android.os.Looper;

public final class ThreadUtils {

    public static boolean isOnMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
