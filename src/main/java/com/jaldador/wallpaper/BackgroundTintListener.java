/*
 * Tints the background with a picked color. Each pick decodes the backgroundId drawable fresh from
 * resources, gives it a multiply color filter, tiles it and sets it behind mainImage. Because the
 * bitmap is new each time, tints replace each other rather than stacking.
 */
package com.jaldador.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

class BackgroundTintListener implements ColorAdapter.OnColorSelectedListener {
    final CreateMonogramActivity activity;

    BackgroundTintListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        try {
            // Multiply scales each channel by color/255: a pixel (200, 200, 200) under pure red
            // (255, 0, 0) becomes (200, 0, 0). White areas take the picked color and black stays
            // black.
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
            Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), activity.getResources().getIdentifier(activity.backgroundId, "drawable", activity.getPackageName()));
            BitmapDrawable img = new BitmapDrawable(activity.getResources(), bm);
            img.setColorFilter(colorFilter);
            img.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            activity.mainImage.setBackgroundDrawable(img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
