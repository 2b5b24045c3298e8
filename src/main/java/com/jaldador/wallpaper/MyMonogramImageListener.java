/*
 * Connects the monogram grid to MyMonogramActivity. A preview opens ShowImageActivity for the
 * tapped path, and a delete first asks for confirmation.
 */
package com.jaldador.wallpaper;

import android.content.Intent;

class MyMonogramImageListener implements ImageGridAdapter.ImageGridListener {
    final MyMonogramActivity activity;

    MyMonogramImageListener(MyMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreview(String path) {
        Intent intent = new Intent(this.activity, ShowImageActivity.class);
        // Passes the file path to ShowImageActivity under the extra key IMAGE.
        intent.putExtra("IMAGE", path);
        this.activity.startActivity(intent);
    }

    @Override
    public void onDelete(String path) {
        this.activity.showDeleteConfirmation(path);

    }
}
