package unnamed;

import android.view.View;

/**
 * A long press on a swatch shows its colour as a hint.
 */
public class ColorLongClickListener implements View.OnLongClickListener {
    public final ColorGridAdapter.ColorViewHolder holder;

    public ColorLongClickListener(ColorGridAdapter.ColorViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        holder.colorPanel.showHint();
        return true;
    }
}
