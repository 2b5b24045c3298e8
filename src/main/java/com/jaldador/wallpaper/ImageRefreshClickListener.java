/*
 * Puts back the untinted sticker on click. When the activity's shapeId is not empty, it decodes
 * that drawable fresh from resources and sets it on stickerImage, which drops any earlier color
 * filter. With an empty shapeId the click does nothing.
 */
package com.jaldador.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class ImageRefreshClickListener implements View.OnClickListener {
    final CreateMonogramActivity activity;

    ImageRefreshClickListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.shapeId.equals("")) {
            Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), activity.getResources().getIdentifier(activity.shapeId, "drawable", activity.getPackageName()));
            BitmapDrawable img = new BitmapDrawable(activity.getResources(), bm);
            activity.stickerImage.setImageDrawable(img);
        }
    }
}
