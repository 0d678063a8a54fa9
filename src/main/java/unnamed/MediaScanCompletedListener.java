package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.MyAlbumActivity;

/**
 * Once the scanner has indexed the shown image, shares send its media Uri.
 */
public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final MyAlbumActivity activity;

    public MediaScanCompletedListener(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (uri != null) {
            activity.currentImageUri = uri;
        }
    }
}
