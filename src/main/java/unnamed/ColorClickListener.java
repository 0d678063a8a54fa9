package unnamed;

import android.view.View;

/**
 * A tap on a swatch checks it and reports its colour.
 */
public class ColorClickListener implements View.OnClickListener {
    public final ColorGridAdapter adapter;
    public final int position;

    public ColorClickListener(ColorGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedColor = position;
        adapter.notifyDataSetChanged();
        adapter.listener.onColorSelected(adapter.colors[position]);
    }
}
