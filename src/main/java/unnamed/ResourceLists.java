/*
 * Static factories that build the fixed lists an editor screen picks from: drawable ids for
 * grounds and magic effects, category tiles for backgrounds and stickers, font names with file
 * names, filters paired with thumbnails, and bitmaps read from an asset folder. Every call builds
 * a fresh list, so callers own what they get and can change it without affecting later calls. List
 * order follows the order of the add calls, and that order is what list positions mean to callers.
 * Only getFilters and loadAssetBitmaps need an Activity, for its resources and assets.
 */
package unnamed;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class ResourceLists {

    /**
     * Returns 21 drawable ids in which position i holds ground_i, from ground_0 at index 0 to
     * ground_20 at index 20, so a position maps straight to its drawable name.
     */
    public static ArrayList<Integer> getGrounds() {
        ArrayList<Integer> grounds = new ArrayList<>();

        grounds.add(R.drawable.ground_0);
        grounds.add(R.drawable.ground_1);
        grounds.add(R.drawable.ground_2);
        grounds.add(R.drawable.ground_3);
        grounds.add(R.drawable.ground_4);
        grounds.add(R.drawable.ground_5);
        grounds.add(R.drawable.ground_6);
        grounds.add(R.drawable.ground_7);
        grounds.add(R.drawable.ground_8);
        grounds.add(R.drawable.ground_9);
        grounds.add(R.drawable.ground_10);
        grounds.add(R.drawable.ground_11);
        grounds.add(R.drawable.ground_12);
        grounds.add(R.drawable.ground_13);
        grounds.add(R.drawable.ground_14);
        grounds.add(R.drawable.ground_15);
        grounds.add(R.drawable.ground_16);
        grounds.add(R.drawable.ground_17);
        grounds.add(R.drawable.ground_18);
        grounds.add(R.drawable.ground_19);
        grounds.add(R.drawable.ground_20);

        return grounds;
    }

    /**
     * Builds 15 filters whose ids equal their list positions, 0 to 14, each paired with a
     * thumbnail drawable whose number equals that id. Ids 0 to 5 are preset classes built with the
     * Activity. Ids 6 to 14 are BitmapFilter objects, each given a bitmap decoded from a separate
     * drawable. Every call decodes those nine bitmaps again.
     */
    public static ArrayList<FilterItem> getFilters(Activity mActivity) {
        ArrayList<FilterItem> filters = new ArrayList<>();

        filters.add(new FilterItem(0, new FilterPreset0(mActivity), R.drawable.filter0));
        filters.add(new FilterItem(1, new FilterPreset1(mActivity), R.drawable.filter1));
        filters.add(new FilterItem(2, new FilterPreset2(mActivity), R.drawable.filter2));
        filters.add(new FilterItem(3, new FilterPreset3(mActivity), R.drawable.filter3));
        filters.add(new FilterItem(4, new FilterPreset4(mActivity), R.drawable.filter4));
        filters.add(new FilterItem(5, new FilterPreset5(mActivity), R.drawable.filter5));

        // For the bitmap filters, the source drawable number is five less than the id: filter_1
        // feeds id 6 with thumbnail filter6, and filter_9 feeds id 14 with thumbnail filter14.
        ImageFilter filter1 = new BitmapFilter();
        filter1.setBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.filter_1));
        filters.add(new FilterItem(6, filter1, R.drawable.filter6));

        ImageFilter filter2 = new BitmapFilter();
        filter2.setBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.filter_2));
        filters.add(new FilterItem(7, filter2, R.drawable.filter7));

        ImageFilter filter3 = new BitmapFilter();
        filter3.setBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.filter_3));
        filters.add(new FilterItem(8, filter3, R.drawable.filter8));

        ImageFilter filter4 = new BitmapFilter();
        filter4.setBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.filter_4));
        filters.add(new FilterItem(9, filter4, R.drawable.filter9));

        ImageFilter filter5 = new BitmapFilter();
        filter5.setBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.filter_5));
        filters.add(new FilterItem(10, filter5, R.drawable.filter10));

        ImageFilter filter6 = new BitmapFilter();
        filter6.setBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.filter_6));
        filters.add(new FilterItem(11, filter6, R.drawable.filter11));

        ImageFilter filter7 = new BitmapFilter();
        filter7.setBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.filter_7));
        filters.add(new FilterItem(12, filter7, R.drawable.filter12));

        ImageFilter filter8 = new BitmapFilter();
        filter8.setBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.filter_8));
        filters.add(new FilterItem(13, filter8, R.drawable.filter13));

        ImageFilter filter9 = new BitmapFilter();
        filter9.setBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.filter_9));
        filters.add(new FilterItem(14, filter9, R.drawable.filter14));

        return filters;
    }

    /**
     * Returns nine drawable ids with the none drawable first, so the eight effect drawables sit at
     * positions 1 to 8.
     */
    public static ArrayList<Integer> getMagicEffects() {
        ArrayList<Integer> effects = new ArrayList<>();

        effects.add(R.drawable.none);
        effects.add(R.drawable.magic_heartt);
        effects.add(R.drawable.magic_round);
        effects.add(R.drawable.magic_star);
        effects.add(R.drawable.magic_sun);
        effects.add(R.drawable.magic_freeze);
        effects.add(R.drawable.magic_mapple);
        effects.add(R.drawable.magic_butterfly);
        effects.add(R.drawable.magic_cake);

        return effects;
    }

    /**
     * Returns eleven category tiles, each a drawable id with its display label, starting with the
     * general Background tile.
     */
    public static ArrayList<CategoryItem> getBackgrounds() {
        ArrayList<CategoryItem> backgrounds = new ArrayList<>();

        backgrounds.add(new CategoryItem(R.drawable.appwise, "Background"));
        backgrounds.add(new CategoryItem(R.drawable.nature, "Nature"));
        backgrounds.add(new CategoryItem(R.drawable.garden, "Garden"));
        backgrounds.add(new CategoryItem(R.drawable.water, "Water"));
        backgrounds.add(new CategoryItem(R.drawable.girl_friend, "Girl Friend"));
        backgrounds.add(new CategoryItem(R.drawable.love, "Love"));
        backgrounds.add(new CategoryItem(R.drawable.horse, "Horse"));
        backgrounds.add(new CategoryItem(R.drawable.miss_you, "Miss You"));
        backgrounds.add(new CategoryItem(R.drawable.night, "Night"));
        backgrounds.add(new CategoryItem(R.drawable.animal, "Animal"));
        backgrounds.add(new CategoryItem(R.drawable.sunset, "Sunset"));

        return backgrounds;
    }

    /**
     * Returns twelve category tiles. The animal and horse drawables also appear in the background
     * list, so the same drawable heads a category in both lists.
     */
    public static ArrayList<CategoryItem> getStickers() {
        ArrayList<CategoryItem> stickers = new ArrayList<>();

        stickers.add(new CategoryItem(R.drawable.sticker, "Sticker"));
        stickers.add(new CategoryItem(R.drawable.animal, "Animal"));
        stickers.add(new CategoryItem(R.drawable.horse, "Horse"));
        stickers.add(new CategoryItem(R.drawable.bike, "Bike"));
        stickers.add(new CategoryItem(R.drawable.car, "Car"));
        stickers.add(new CategoryItem(R.drawable.birthday, "Birthday"));
        stickers.add(new CategoryItem(R.drawable.guitar, "Guitar"));
        stickers.add(new CategoryItem(R.drawable.plane, "Plane"));
        stickers.add(new CategoryItem(R.drawable.peacock, "Peacock"));
        stickers.add(new CategoryItem(R.drawable.fire, "Fire"));
        stickers.add(new CategoryItem(R.drawable.tattoo, "Tatto"));
        stickers.add(new CategoryItem(R.drawable.status, "Status"));

        return stickers;
    }

    /**
     * Decodes each file in the asset folder whose name begins with prefix, in the order the asset
     * list gives them, and returns the bitmaps. Any exception from listing, opening or decoding is
     * swallowed, so the caller gets whatever was decoded before it, possibly an empty list. An
     * empty prefix matches every file, since both sides of the comparison are then empty.
     */
    public static ArrayList<Bitmap> loadAssetBitmaps(Activity mActvity, String prefix, String folderName) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        AssetManager am = mActvity.getAssets();
        try {
            String[] files = am.list(folderName);
            for (int i = 0; i < files.length; i++) {
                // A file name shorter than prefix is compared whole, so it never matches.
                String prefixString = files[i].substring(0, Math.min(prefix.length(), files[i].length()));
                // Example: with prefix frame, a file named frame_2.png yields frame and is loaded,
                // while photo_1.png yields photo and is skipped.
                if (prefixString.equals(prefix)) {
                    // The path joins folderName and the file name with the platform separator, so
                    // folderName is taken relative to the assets root.
                    InputStream is = mActvity.getAssets().open(folderName + File.separator
                            + files[i]);
                    bitmaps.add(BitmapFactory.decodeStream(is));
                    // Each stream is closed right after its decode, so one file's handle is not
                    // held while the next is opened.
                    is.close();
                }

            }
        } catch (Exception ignored) {
        }

        return bitmaps;
    }

    /**
     * Returns 24 fonts, each a display name and a file name. Extensions vary between ttf and otf,
     * so the file name must be used as given rather than rebuilt from the number.
     */
    public static ArrayList<FontItem> getFonts() {
        ArrayList<FontItem> fonts = new ArrayList<>();

        fonts.add(new FontItem("Akadora", "font_1.ttf"));
        fonts.add(new FontItem("Atelas", "font_2.ttf"));
        fonts.add(new FontItem("Beatles", "font_3.otf"));
        fonts.add(new FontItem("Blkchry", "font_4.ttf"));
        fonts.add(new FontItem("Corbel", "font_5.ttf"));
        fonts.add(new FontItem("Damion", "font_6.ttf"));
        fonts.add(new FontItem("Great Vibes", "font_7.ttf"));
        fonts.add(new FontItem("Greenpil", "font_8.ttf"));
        fonts.add(new FontItem("Grinched", "font_9.ttf"));
        fonts.add(new FontItem("Indie Flower", "font_10.ttf"));
        fonts.add(new FontItem("Libertango", "font_11.ttf"));
        fonts.add(new FontItem("Lobster", "font_12.ttf"));
        fonts.add(new FontItem("Niconne", "font_13.ttf"));
        fonts.add(new FontItem("Parry Hotter", "font_14.ttf"));
        fonts.add(new FontItem("Playball", "font_15.ttf"));
        fonts.add(new FontItem("Strato", "font_16.ttf"));
        fonts.add(new FontItem("Satisfy", "font_17.ttf"));
        fonts.add(new FontItem("Laine", "font_18.ttf"));
        fonts.add(new FontItem("Desyrel", "font_19.otf"));
        fonts.add(new FontItem("Binz", "font_20.ttf"));
        fonts.add(new FontItem("Blunt", "font_21.otf"));
        fonts.add(new FontItem("Jester", "font_22.otf"));
        fonts.add(new FontItem("Waltograph", "font_23.ttf"));
        fonts.add(new FontItem("Windsong", "font_24.ttf"));

        return fonts;
    }
}
