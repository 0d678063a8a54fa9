package unnamed;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.MyAlbumActivity;

import java.io.File;

/**
 * Shows the tapped image big in place of the grid, with the share bar and delete, and has it
 * scanned so that shares get its media Uri.
 */
public class AlbumItemClickListener implements View.OnClickListener {
    public final MyAlbumActivity.ImageAdapter adapter;
    public final MyAlbumActivity.ImageViewHolder holder;

    public AlbumItemClickListener(MyAlbumActivity.ImageAdapter adapter, MyAlbumActivity.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String path = adapter.paths.get(holder.getAdapterPosition());
        MyAlbumActivity activity = (MyAlbumActivity) adapter.context;
        activity.bigImageView.setImageBitmap(BitmapFactory.decodeFile(path));
        activity.currentImageUri = Uri.fromFile(new File(path));
        activity.scanCurrentImage();
        activity.recyclerView.setVisibility(View.GONE);
        activity.shareLayout.setVisibility(View.VISIBLE);
        activity.deleteLayout.setVisibility(View.VISIBLE);
    }
}
