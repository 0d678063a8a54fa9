package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.MyAlbumActivity;

import java.io.File;

/**
 * Deletes the shown image from the disk and from the grid, then returns to the grid; an emptied
 * album shows the empty-state text.
 */
public class AlbumDeleteClickListener implements View.OnClickListener {
    public final MyAlbumActivity activity;

    public AlbumDeleteClickListener(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String path = activity.getPathFromUri(activity.currentImageUri);
        new File(path).delete();
        activity.imagePaths.remove(path);
        activity.imageAdapter.notifyDataSetChanged();
        activity.currentImageUri = null;
        activity.onBackPressed();
        if (activity.imagePaths.isEmpty()) {
            activity.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
