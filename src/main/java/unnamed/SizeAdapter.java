/*
 * Grid adapter that shows each drawable id from the given list as a cell one sixth of the screen
 * wide, loading the image with Glide and drawing a rectangle background behind the selected
 * position. The selection is kept in selectedIndex, which starts at 0, so the first cell is
 * highlighted until another index is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import java.util.ArrayList;

public class SizeAdapter extends BaseAdapter {

    public ArrayList<Integer> resourceIds; //List of images
    public Context context;
    public LayoutInflater inflater;
    public int screenWidth;
    public LinearLayout itemLayout;
    public int selectedIndex;
    public ImageView imageView;

    public SizeAdapter(Context context, ArrayList<Integer> resourceIds) {
        this.context = context;
        this.resourceIds = resourceIds;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only stores the index; the highlight moves when getView next runs for the affected cells.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }


    @Override
    public int getCount() {
        return resourceIds.size();
    }

    @Override
    public Object getItem(int position) {
        return resourceIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.adapter_size, null);
        // Set width of each grid item
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080-pixel-wide screen gives cells 180 pixels wide, six across, each filling
        // the row height.
        convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth / 6, AbsListView.LayoutParams.MATCH_PARENT));
        //Find views by ID
        itemLayout = convertView.findViewById(R.id.ll_main);
        imageView = convertView.findViewById(R.id.img_editing);
        //Get image resource
        int resId = resourceIds.get(position);
        Glide.with(context).load(Integer.valueOf(resId)).into(imageView);
        if (position == selectedIndex) {
            itemLayout.setBackgroundResource(R.drawable.ic_rect_shape);
        } else {
            // Clearing the background is needed because a recycled view may still carry the
            // highlight from its previous position.
            itemLayout.setBackgroundResource(0);
        }
        return convertView;
    }
}
