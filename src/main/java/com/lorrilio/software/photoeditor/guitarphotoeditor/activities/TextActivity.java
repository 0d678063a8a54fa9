/*
 * onCreate builds one clickable TextView per font, tags each with its index into fonts, and
 * selects the first font by calling onClick on child 0. It then fills a horizontal RecyclerView
 * with the backdrop resource ids. onClick and onItemClick store the chosen typeface and backdrop
 * in fields and apply them to the EditText as a live preview. done reads those fields, so backdrop
 * stays null until one is tapped. The sticker gets the trimmed text, not the raw input.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.activities;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import java.util.ArrayList;

import unnamed.CustomSticker;
import unnamed.FontItem;
import unnamed.ImageAdapter;
import unnamed.PermissionConstants;
import unnamed.ResourceLists;
import unnamed.TypefaceCache;

/**
 * Makes the text sticker: the typed text, in a font picked from a list that shows each name in
 * its own font, over a picked backdrop. The text field previews both. Done hands the sticker back
 * in PermissionConstants.resultSticker; an empty text is refused.
 */
public class TextActivity extends AppCompatActivity implements ImageAdapter.OnItemClickListener, View.OnClickListener {
    public EditText editText;
    public ArrayList<FontItem> fonts;
    public ArrayList<Integer> grounds;
    public Typeface typeface;
    public Drawable backdrop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        editText = findViewById(R.id.editText);
        fonts = ResourceLists.getFonts();
        LinearLayout fontList = findViewById(R.id.fontList);
        for (int i = 0; i < fonts.size(); i++) {
            TextView fontView = new TextView(this);
            fontView.setText(fonts.get(i).getName());
            fontView.setTypeface(TypefaceCache.loadTypeface(this, fonts.get(i).getAssetFile()));
            fontView.setTextSize(20);
            fontView.setPadding(16, 8, 16, 8);
            // The index tag is how onClick finds the font again; it casts the tag back to Integer
            // and looks it up in fonts.
            fontView.setTag(i);
            fontView.setOnClickListener(this);
            fontList.addView(fontView);
        }
        // Selecting the first font at start sets typeface before done can run. This needs the font
        // list to produce at least one child view.
        onClick(fontList.getChildAt(0));

        grounds = ResourceLists.getGrounds();
        RecyclerView backdrops = findViewById(R.id.backdrops);
        backdrops.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        backdrops.setAdapter(new ImageAdapter(this, grounds));
    }

    /**
     * A tap on a font name picks that font.
     */
    @Override
    public void onClick(View fontView) {
        // The typeface is fetched through TypefaceCache by asset file name, the same lookup used
        // to style the list labels.
        typeface = TypefaceCache.loadTypeface(this, fonts.get((Integer) fontView.getTag()).getAssetFile());
        editText.setTypeface(typeface);
    }

    @Override
    public void onItemClick(int item) {
        // item indexes grounds, the same list given to the adapter. The drawable kept here is the
        // one passed to the sticker, while the EditText gets a separate instance for its
        // background.
        backdrop = ContextCompat.getDrawable(this, grounds.get(item));
        editText.setBackground(ContextCompat.getDrawable(this, grounds.get(item)));
    }

    public void done(View view) {
        // Trimming means text made only of spaces counts as empty and is refused.
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_SHORT).show();
            return;
        }
        // backdrop is null if no backdrop was tapped, and typeface holds the font picked last.
        PermissionConstants.resultSticker = new CustomSticker(text, typeface, backdrop);
        setResult(RESULT_OK);
        finish();
    }
}
