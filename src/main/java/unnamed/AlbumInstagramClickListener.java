/*
 * Share-button handler in the album screen: the clicked view is ignored and each tap goes straight
 * to the activity's matching share method.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.MyAlbumActivity;

/**
 * Shares the shown image to Instagram.
 */
public class AlbumInstagramClickListener implements View.OnClickListener {
    public final MyAlbumActivity activity;

    public AlbumInstagramClickListener(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareToInstagram();
    }
}
