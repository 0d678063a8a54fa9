/*
 * Robolectric tests click MainActivity's home buttons and read back the intents the activity
 * started through its shadow. They feed in results with receiveResult or
 * onRequestPermissionsResult to follow each flow to the next screen. Each test starts from a
 * freshly set-up activity with external storage mounted, and tests that need storage grant write
 * permission first. A stub content provider answers the path lookup, so a picked content URI
 * resolves to one fixed file path.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Stands in for the media store: every picked image is at this path. */
    public static class PickedImages extends ContentProvider {
        static final String PATH = "/sdcard/DCIM/picked.jpg";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any query, whatever its projection or selection, gets one row in a single "_data"
            // column, so a caller reading that column gets PATH.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{PATH});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts return no URI, and deletes and updates report zero rows; the tests here only
            // query.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MainActivity activity;

    @Before
    public void start() {
        // Set before the activity is built, so storage is already available when the first
        // lifecycle call runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps the storage roots of the first test that used it.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and can be clicked.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void grantStorage() {
        // Grants the permission on the application shadow, so a permission check by the activity
        // passes without a request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Clicks the view with this id and returns the next activity started for a result, or null if
     * none; the entry holds both the intent and its request code.
     */
    private ShadowActivity.IntentForResult press(int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void startsWithoutTheUnfilledAdArea() {
        // Runs pending main-looper tasks first, so posted work has finished before the visibility
        // is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.bottom.getVisibility());
    }

    @Test
    public void cameraCapturesIntoTheTempFileAndItsResultOpensTheEraser() {
        grantStorage();
        ShadowActivity.IntentForResult capture = press(R.id.camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // receiveResult later finds this request code from the same intent and routes the result
        // by it.
        assertEquals(12, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output is a content URI, not a file URI, so it goes through a file provider; its
        // path ends in the temp file's name.
        assertEquals("content", output.getScheme());
        assertTrue(output.getPath().endsWith("/temp_photo.jpg"));

        // RESULT_OK with no data, as a camera returns after writing to EXTRA_OUTPUT; the eraser
        // must then be given the activity's own temp file path.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent eraser = shadowOf(activity).getNextStartedActivity();
        assertEquals(EraserActivity.class.getName(), eraser.getComponent().getClassName());
        assertEquals(activity.tempPhotoFile.getPath(), eraser.getStringExtra("image"));
        // assertEquals on the flags means FLAG_ACTIVITY_CLEAR_TOP is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, eraser.getFlags());

        // Without mounted storage the camera writes into the app's own files, and that file opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        capture = press(R.id.camera);
        // The expected URI uses the package name followed by the fixed suffix as its authority, so
        // both sides must match exactly.
        File inFiles = new File(activity.getFilesDir(), "temp_photo.jpg");
        assertEquals(FileProvider.getUriForFile(activity, activity.getPackageName() + ".my.package.name.provider", inFiles),
                capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(inFiles.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("image"));
    }

    @Test
    public void aGalleryPickOpensTheEraserOnThePickedPath() {
        grantStorage();
        Robolectric.setupContentProvider(PickedImages.class, "picked");
        ShadowActivity.IntentForResult pick = press(R.id.gallery);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // 11 is the gallery's request code, kept apart from the camera's 12.
        assertEquals(11, pick.requestCode);

        // The result carries a content URI, yet the eraser gets the file path that the stub's
        // cursor returned.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/1")));
        Intent eraser = shadowOf(activity).getNextStartedActivity();
        assertEquals(EraserActivity.class.getName(), eraser.getComponent().getClassName());
        assertEquals(PickedImages.PATH, eraser.getStringExtra("image"));
    }

    @Test
    public void albumOpensOnceStorageIsGrantedAndADenialStartsNothing() {
        activity.findViewById(R.id.album).performClick();
        // Without a grant, the album click asks for the permission with request code 102 instead
        // of opening the album.
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Drains whatever the click started, so the null check below sees only what the denial
        // starts.
        shadowOf(activity).getNextStartedActivity();
        activity.onRequestPermissionsResult(102, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onRequestPermissionsResult(102, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The same request code with a grant opens the album screen.
        assertEquals(MyAlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateAndMoreAppsOpenTheStoreOrItsWebSite() {
        // By default the shadow records any started intent, resolvable or not, so the market URI
        // shows up as started.
        activity.findViewById(R.id.rate).performClick();
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), shadowOf(activity).getNextStartedActivity().getData());
        activity.findViewById(R.id.more).performClick();
        // Only the scheme is checked for the second button.
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());

        // Without a store app the web page opens.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent gets a resolver, and with activity checks on, an unresolved start
        // throws; the activity is expected to fall back to the web URI.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rate).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backWarnsOnceThenLeaves() {
        activity.onBackPressed();
        // The first press only shows the toast and leaves the activity running; the second press
        // finishes it.
        assertEquals("Please click Back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
