/*
 * Puts back the untinted background on click. It looks up the drawable named by the activity's
 * backgroundId, decodes it from resources and wraps it in a BitmapDrawable. The drawable repeats
 * in both directions and is set as mainImage's background, replacing any tinted version.
 */
package com.jaldador.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class BackgroundTileClickListener implements View.OnClickListener {
    final CreateMonogramActivity activity;

    BackgroundTileClickListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any exception thrown during lookup, decoding or setting is printed, and the background
        // stays as it was.
        try {
            Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), activity.getResources().getIdentifier(activity.backgroundId, "drawable", activity.getPackageName()));
            BitmapDrawable img = new BitmapDrawable(activity.getResources(), bm);
            img.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            activity.mainImage.setBackgroundDrawable(img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
