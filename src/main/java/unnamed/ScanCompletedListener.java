package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * The saved picture is in the media store; nothing more to do.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final EditImageActivity.SaveImageTask task;

    public ScanCompletedListener(EditImageActivity.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
