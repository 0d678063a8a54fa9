/*
 * Backs a RecyclerView with a list of drawable resource ids. Each row inflates the sticker cell
 * layout and shows the id at its position. A tap passes the adapter position to the hosting
 * activity through MagicListener. The activity is cast on every click, so it must implement that
 * interface.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import java.util.ArrayList;

/**
 * A strip of drawables, here the magic brush effects with "none" first; a tap hands its position
 * to the activity, which must implement MagicListener.
 */
public class MagicAdapter extends RecyclerView.Adapter<MagicAdapter.EffectViewHolder> {
    public final Activity activity;
    public final ArrayList<Integer> effects;

    public MagicAdapter(Activity activity, ArrayList<Integer> effects) {
        this.activity = activity;
        this.effects = effects;
    }

    public interface MagicListener {
        void onMagicSelected(int effect);
    }

    /**
     * The position itself is the effect number, so the list order defines the numbering: a tap on
     * the third cell sends 2.
     */
    public void onItemClick(int position) {
        ((MagicListener) activity).onMagicSelected(position);
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, int position) {
        holder.imageView.setImageResource(effects.get(position));
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView imageView;

        public EffectViewHolder(View view) {
            super(view);
            // The inflated root itself is cast to ImageView, so the layout's root view must be an
            // ImageView.
            imageView = (ImageView) view;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // While the list is changing, getAdapterPosition can return NO_POSITION (-1), and the
            // value is passed on as it is.
            onItemClick(getAdapterPosition());
        }
    }
}
