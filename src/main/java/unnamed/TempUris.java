package unnamed;

import android.net.Uri;

/**
 * Where the camera writes when external storage is not mounted; nothing sets it yet.
 */
public class TempUris {
    public static Uri photoUri;
}
