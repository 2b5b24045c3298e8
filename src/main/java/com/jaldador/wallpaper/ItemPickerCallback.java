/*
 * Connects the thumbnail list to the activity. A selected thumbnail's link becomes the sticker
 * through setSticker. A locked thumbnail opens InAppActivity for a result under the activity's
 * requestCode.
 */
package com.jaldador.wallpaper;

import android.content.Intent;

class ItemPickerCallback implements ThumbnailAdapter.ThumbnailListener {
    final CreateMonogramActivity activity;

    ItemPickerCallback(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String link) {
        activity.setSticker(link);
    }

    @Override
    public void onLocked() {
        Intent intent = new Intent(activity, InAppActivity.class);
        activity.startActivityForResult(intent, activity.requestCode);
    }
}
