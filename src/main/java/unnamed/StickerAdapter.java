/*
 * List adapter that shows one bitmap per cell, taken from the list it was given. A position serves
 * both as the item id and as the index into that list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {
    public Context context;
    /**
     * This is the caller's list itself, not a copy, so changes to it show on the next getCount and
     * getView once the adapter is told the data changed.
     */
    public ArrayList<Bitmap> bitmaps;


    public class ViewHolder {
        public ImageView imageView;
    }

    public StickerAdapter(    Context context, ArrayList<Bitmap> arrayList) {
        this.context = context;
        this.bitmaps = arrayList;
    }

    @Override
    public int getCount(    ) {
        return this.bitmaps.size();
    }

    @Override
    public Object getItem(    int i) {
        // An index outside the list throws IndexOutOfBoundsException from ArrayList.get.
        return this.bitmaps.get(i);
    }

    @Override
    public long getItemId(    int i) {
        return i;
    }

    @Override
    public View getView(    int i, View view, ViewGroup viewGroup) {
        // The recycled view argument is not reused. Every call inflates a fresh cell with no
        // parent, and the holder lives only for this call.
        View cell = LayoutInflater.from(this.context).inflate(R.layout.adapter_sticker, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.imageView = cell.findViewById(R.id.imageView);
        viewHolder.imageView.setImageBitmap(this.bitmaps.get(i));
        // The helper is applied to the image view after its bitmap is set.
        PermissionConstants.prepareView(viewHolder.imageView);
        return cell;
    }
}
