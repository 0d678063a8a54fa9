package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page and the developer's page in the store app, or on the store's web site
 * when no store app is there.
 */
public class AppLinks {
    public static final String DEVELOPER = "Lorrilio Software";

    public static void openRatePage(Activity activity) {
        String id = activity.getPackageName();
        open(activity, "market://details?id=" + id, "https://play.google.com/store/apps/details?id=" + id);
    }

    public static void openMoreApps(Activity activity) {
        open(activity, "market://search?q=pub:" + DEVELOPER, "https://play.google.com/store/apps/developer?id=" + DEVELOPER);
    }

    public static void open(Activity activity, String storeLink, String webLink) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
        }
    }
}
