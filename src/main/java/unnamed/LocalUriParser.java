package unnamed;

import android.net.Uri;

/**
 * Tells the file Uris that name an asset (file:///android_asset/...) and gives their asset path.
 */
public class LocalUriParser {
    public static final String ASSET_PREFIX = "android_asset";

    public static boolean isPathUri(Uri uri) {
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && ASSET_PREFIX.equals(uri.getPathSegments().get(0));
    }

    public static String getPath(Uri uri) {
        return uri.toString().substring(("file:///" + ASSET_PREFIX + "/").length());
    }
}
