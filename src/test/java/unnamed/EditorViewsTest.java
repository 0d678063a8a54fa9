/*
 * Robolectric tests drive the editor's custom views and list adapters directly, without the editor
 * screens. A bare Host activity implements every adapter listener interface and records each
 * callback as a labelled string. Views are measured and laid out by hand to fixed sizes before
 * being touched, because hit testing and binding need real bounds. Touch helpers build
 * MotionEvents at given points, and tapSecond puts an adapter in a new RecyclerView and clicks its
 * second row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;
import com.lorrilio.software.photoeditor.guitarphotoeditor.sticker.StickerView;
import com.lorrilio.software.photoeditor.guitarphotoeditor.util.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditorViewsTest {
    /** Stands where the editor and the text screen take the adapters' taps. */
    public static class Host extends Activity implements BackgroundAdapter.BackgroundListener,
            StickerCategoryAdapter.StickerListener, FilterAdapter.FilterListener,
            MagicAdapter.MagicListener, ImageAdapter.OnItemClickListener {
        /**
         * Callbacks append in arrival order, so the final assertion also checks that each adapter
         * fired once, in the order tapped.
         */
        public final List<String> taps = new ArrayList<>();

        @Override
        public void onBackgroundSelected(int position) {
            taps.add("background " + position);
        }

        @Override
        public void onStickerSelected(int position) {
            taps.add("sticker " + position);
        }

        @Override
        public void onFilterSelected(int position) {
            taps.add("filter " + position);
        }

        @Override
        public void onMagicSelected(int effect) {
            taps.add("magic " + effect);
        }

        @Override
        public void onItemClick(int item) {
            taps.add("backdrop " + item);
        }
    }

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own Host and
     * an empty tap list.
     */
    private final Host host = Robolectric.buildActivity(Host.class).setup().get();

    private static void layOut(View view, int width, int height) {
        // EXACTLY specs force the given size, and the layout at the origin makes touch coordinates
        // equal view coordinates.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static void touch(View view, int action, float x, float y) {
        // The event goes straight to the view with times and meta state of 0; no parent takes
        // part.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // Only one MOVE is sent, so the view sees the whole offset in a single step before UP.
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    @Test
    public void stickerMovesWithADragUnlessLockedAndItsHandleDeletesIt() {
        StickerView stickerView = new StickerView(host, null);
        // 300 by 300, so a newly added sticker is centred at (150, 150).
        layOut(stickerView, 300, 300);
        ImageSticker sticker = new ImageSticker(new BitmapDrawable(host.getResources(),
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        stickerView.addSticker(sticker);
        assertEquals(150, sticker.getCenter()[0], 0.01);

        // A drag from the centre by +30 and +10 moves the centre to (180, 160).
        drag(stickerView, 150, 150, 180, 160);
        assertEquals(180, sticker.getCenter()[0], 0.01);
        assertEquals(160, sticker.getCenter()[1], 0.01);

        // While locked, a drag leaves the centre where it was.
        stickerView.setLocked(true);
        drag(stickerView, 180, 160, 100, 100);
        assertEquals(180, sticker.getCenter()[0], 0.01);

        stickerView.setLocked(false);
        // Corners come as x, y pairs; a down on the first corner point hits the delete handle and
        // removes the only sticker.
        float[] corners = sticker.getCorners();
        touch(stickerView, MotionEvent.ACTION_DOWN, corners[0], corners[1]);
        assertTrue(stickerView.stickers.isEmpty());
    }

    @Test
    public void horizontalListHandsTheTappedPositionOnAndTintsTheColours() {
        HorizontalListView list = new HorizontalListView(host, null);
        ArrayList<Integer> swatches = new ArrayList<>();
        // Fifteen swatches share one drawable; the tint comes from the adapter's palette by
        // position.
        for (int i = 0; i < 15; i++) {
            swatches.add(R.drawable.none);
        }
        list.setAdapter(new BrushColorAdapter(host, swatches));
        final List<Integer> clicked = new ArrayList<>();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clicked.add(position);
            }
        });

        // The list's item views live in its strip; child index 2 is position 2.
        View third = list.strip.getChildAt(2);
        third.performClick();
        assertEquals(List.of(2), clicked);
        // PorterDuffColorFilter equality compares colour and mode, so the swatch must be tinted
        // with palette[2] in MULTIPLY mode.
        assertEquals(new PorterDuffColorFilter(BrushColorAdapter.palette[2], PorterDuff.Mode.MULTIPLY),
                ((ImageView) third.findViewById(R.id.img_editing)).getColorFilter());
    }

    private void tapSecond(RecyclerView.Adapter<?> adapter) {
        RecyclerView recycler = new RecyclerView(host);
        recycler.setLayoutManager(new LinearLayoutManager(host));
        recycler.setAdapter(adapter);
        // The layout gives the list real height so at least two rows are bound; otherwise
        // findViewHolderForAdapterPosition(1) returns null.
        layOut(recycler, 320, 470);
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
    }

    @Test
    public void eachAdapterHandsTheTappedPositionToItsListener() {
        tapSecond(new BackgroundAdapter(host, ResourceLists.getBackgrounds()));
        tapSecond(new StickerCategoryAdapter(host, ResourceLists.getStickers()));
        tapSecond(new FilterAdapter(host, ResourceLists.getFilters(host)));
        tapSecond(new MagicAdapter(host, ResourceLists.getMagicEffects()));
        tapSecond(new ImageAdapter(host, ResourceLists.getGrounds()));

        // Every adapter reports position 1 for its second row, each through its own listener
        // method.
        assertEquals(List.of("background 1", "sticker 1", "filter 1", "magic 1", "backdrop 1"), host.taps);
    }
}
