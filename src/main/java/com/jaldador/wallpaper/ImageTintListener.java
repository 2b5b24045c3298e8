/*
 * Tints the sticker with a picked color. When a shapeId is set, the drawable is decoded fresh,
 * given a multiply color filter and set on stickerImage, so each tint replaces the last instead of
 * building up. An empty shapeId does nothing, and any exception is printed without changing the
 * sticker.
 */
package com.jaldador.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;

class ImageTintListener implements ColorAdapter.OnColorSelectedListener {
    final CreateMonogramActivity activity;

    ImageTintListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        try {
            if (!activity.shapeId.equals("")) {
                // Multiply darkens: white parts take the picked color, and black parts stay black.
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
                Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), activity.getResources().getIdentifier(activity.shapeId, "drawable", activity.getPackageName()));
                BitmapDrawable img = new BitmapDrawable(activity.getResources(), bm);
                img.setColorFilter(colorFilter);
                activity.stickerImage.setImageDrawable(img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
