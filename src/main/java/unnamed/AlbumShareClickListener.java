/*
 * Album share handler: it stores the album activity at construction and forwards each click,
 * whatever view it came from, to shareGeneric.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.MyAlbumActivity;

/**
 * Shares the shown image through a chooser.
 */
public class AlbumShareClickListener implements View.OnClickListener {
    public final MyAlbumActivity activity;

    public AlbumShareClickListener(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareGeneric();
    }
}
