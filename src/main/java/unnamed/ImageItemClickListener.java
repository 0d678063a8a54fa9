package unnamed;

import android.view.View;

/**
 * A tap on a backdrop hands its position to the adapter's listener.
 */
public class ImageItemClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;

    public ImageItemClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(position);
    }
}
