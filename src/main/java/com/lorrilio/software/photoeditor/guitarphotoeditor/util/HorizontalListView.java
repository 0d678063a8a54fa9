/*
 * setAdapter moves the data observer from the old adapter to the new one and fills the strip at
 * once. The observer's onChanged calls rebuild, which empties the LinearLayout and asks the
 * adapter for a fresh view at every position. Each item's click handler captures its position and
 * reads onItemClickListener at click time, so a listener set after the adapter still takes effect.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontal strip of a ListAdapter's views that scrolls sideways. The strip is rebuilt when
 * the adapter's data changes; a tap on an item reaches the OnItemClickListener with no parent.
 */
public class HorizontalListView extends HorizontalScrollView {
    public final LinearLayout strip;
    public ListAdapter adapter;
    public AdapterView.OnItemClickListener onItemClickListener;
    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        // The strip wraps its width so it can grow wider than the scroll view, and it fills the
        // view's height.
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unregistering first stops changes in the old adapter from triggering rebuilds.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // adapter must not be null, because it is dereferenced here.
        adapter.registerDataSetObserver(observer);
        rebuild();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public final void rebuild() {
        strip.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so the adapter creates a new view for each item on every
            // rebuild.
            View item = adapter.getView(i, null, strip);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The parent argument is null, so listeners must not rely on it.
                        onItemClickListener.onItemClick(null, view, position, adapter.getItemId(position));
                    }
                }
            });
            strip.addView(item);
        }
    }
}
