/*
 * Feeds a grid of preset colour swatches. Each cell is a ColorPanelView with a check-mark image,
 * built by a view holder that is stored as the cell's tag and rebound on every getView. The holder
 * reads the adapter's colour array, selected index and shape directly. Click and long-click
 * listeners are created anew on each bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.R;

public class ColorGridAdapter extends BaseAdapter {

    public final OnColorSelectedListener listener;
    public final int[] colors;
    /**
     * Index into colors of the checked swatch, not a colour value. -1 matches no index.
     */
    public int selectedColor;
    /**
     * 0 picks the square item layout, and any other value picks the circle layout.
     */
    public int shape;

    public ColorGridAdapter(OnColorSelectedListener listener, int[] colors, int selectedColor, int shape) {
        this.listener = listener;
        this.colors = colors;
        this.selectedColor = selectedColor;
        this.shape = shape;
    }

    /**
     * After the refresh no position equals -1, so no cell shows the check mark.
     */
    public void clearSelection() {
        this.selectedColor = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorViewHolder holder;
        // A cell is inflated only when there is no view to reuse. A reused view already carries
        // its holder as the tag set in the holder's constructor.
        if (convertView == null) {
            holder = new ColorViewHolder(parent.getContext());
            convertView = holder.root;
        } else {
            holder = (ColorViewHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    /**
     * A view holder for color items.
     */
    final class ColorViewHolder {

        public View root;
        public ColorPanelView colorPanel;
        public ImageView imageView;
        public int borderColor;

        public ColorViewHolder(Context context) {
            root = View.inflate(context, shape == 0 ? R.layout.cpv_color_item_square : R.layout.cpv_color_item_circle, null);
            colorPanel = root.findViewById(R.id.cpv_color_panel_view);
            imageView = root.findViewById(R.id.cpv_color_image_view);
            // The panel's default border colour is saved so that cells whose alpha is above 165
            // can get it back after reuse.
            borderColor = colorPanel.getBorderColor();
            root.setTag(this);
        }

        public void bind(final int position) {
            int color = colors[position];
            int alpha = Color.alpha(color);
            colorPanel.setColor(color);
            // Resource 0 clears the image, so unselected cells show no check mark.
            imageView.setImageResource(selectedColor == position ? R.drawable.cpv_preset_checked : 0);
            // Example: alpha 100 (at most 165) gives a border in the colour made opaque and a
            // black check. Alpha 200 restores the saved border with a white check. Alpha 255 goes
            // to the luminance test instead.
            if (alpha != 255) {
                if (alpha <= 165) {
                    // OR with 0xff000000 sets the alpha byte to 255 and keeps the RGB.
                    colorPanel.setBorderColor(color | 0xff000000);
                    imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                } else {
                    colorPanel.setBorderColor(borderColor);
                    imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                }
            } else {
                updateCheckIcon(position);
            }
            bindListeners(position);
        }

        public final void bindListeners(final int position) {
            // New listeners are set on every bind because a reused view may have shown another
            // position.
            colorPanel.setOnClickListener(new ColorClickListener(ColorGridAdapter.this, position));
            colorPanel.setOnLongClickListener(new ColorLongClickListener(this));
        }

        public final void updateCheckIcon(final int position) {
            // A selected opaque colour with luminance 0.65 or more gets a black check. Otherwise
            // the filter is cleared and the check keeps its own colours.
            if (position == selectedColor && ColorUtils.calculateLuminance(colors[position]) >= 0.65) {
                imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            } else {
                imageView.setColorFilter(null);
            }
        }
    }

    interface OnColorSelectedListener {
        void onColorSelected(int newColor);
    }
}
