/*
 * RecyclerView adapter that shows a list of drawable resource ids as images inside cards. On each
 * bind, the card gets a click listener built from this adapter and the card's position. The
 * activity passed to the constructor also serves as the OnItemClickListener kept in listener.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import java.util.ArrayList;

public class ImageAdapter  extends RecyclerView.Adapter<ImageAdapter.ItemViewHolder> {

    public ArrayList<Integer> items;
    public OnItemClickListener listener;
    public Activity activity;

    public ImageAdapter(Activity activity, ArrayList<Integer> items) {
        this.activity = activity;
        this.items = items;
        // The activity must implement OnItemClickListener, or this cast throws ClassCastException
        // during construction.
        listener = (OnItemClickListener) activity;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        holder.imageView.setImageResource(items.get(position));

        // A new listener is created on every bind, so the position it carries is always the one
        // most recently bound to this card.
        holder.cardView.setOnClickListener(new ImageItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to the parent, because RecyclerView attaches
        // item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_text_bg, parent, false);
        return new ItemViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(int item);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public CardView cardView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            cardView = itemView.findViewById(R.id.card);
        }
    }
}
