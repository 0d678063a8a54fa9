package com.lorrilio.software.photoeditor.guitarphotoeditor.activities;

/**
 * The background grid for stickers: the same category folder, the pictures named st*; a tap
 * hands the sticker back in PermissionConstants.resultBitmap.
 */
public class StickerActivity extends ImageBgActivity {
    @Override
    public String getPrefix() {
        return "st";
    }
}
