/*
 * Tap handler for one share button in the album: it keeps the album activity and hands every tap
 * to that activity's share method, ignoring the clicked view.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.MyAlbumActivity;

/**
 * Shares the shown image to Facebook.
 */
public class AlbumFacebookClickListener implements View.OnClickListener {
    public final MyAlbumActivity activity;

    public AlbumFacebookClickListener(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareToFacebook();
    }
}
