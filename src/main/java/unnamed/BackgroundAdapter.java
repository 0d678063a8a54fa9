/*
 * Binds a list of CategoryItem into rows of the adapter_category layout, one row per item. Each
 * row's holder makes the whole row clickable and turns a click into its current adapter position.
 * The adapter then passes that position to the activity, so the activity decides what a chosen
 * category does.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import java.util.ArrayList;

/**
 * The background categories, each a thumbnail and its title; a tap hands its position to the
 * activity, which must implement BackgroundListener.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.CategoryViewHolder> {
    public final Activity activity;
    /**
     * Held as given, not copied, so changes made to it show only after the adapter is notified.
     */
    public final ArrayList<CategoryItem> items;

    public BackgroundAdapter(Activity activity, ArrayList<CategoryItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public interface BackgroundListener {
        void onBackgroundSelected(int position);
    }

    /**
     * The cast happens on each tap, so an activity without BackgroundListener fails with
     * ClassCastException only when a row is tapped, not at construction.
     */
    public void onItemClick(int position) {
        ((BackgroundListener) activity).onBackgroundSelected(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // The thumbnail comes from the item's drawable resource and the title from its getSource
        // value.
        holder.imageView.setImageResource(items.get(position).getDrawable());
        holder.title.setText(items.get(position).getSource());
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView imageView;
        public final TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            title = view.findViewById(R.id.title);
            // The whole row is the click target, not only the image.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while the list is laid out after a
            // change, and that value is passed on unchecked.
            onItemClick(getAdapterPosition());
        }
    }
}
