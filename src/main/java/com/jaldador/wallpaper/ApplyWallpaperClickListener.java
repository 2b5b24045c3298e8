/*
 * On a tap, shows a "Please wait..." progress dialog on ShowImageActivity and starts
 * ApplyWallpaperRunnable on a new thread.
 */
package com.jaldador.wallpaper;

import android.app.ProgressDialog;
import android.view.View;

class ApplyWallpaperClickListener implements View.OnClickListener {
    final ShowImageActivity activity;

    ApplyWallpaperClickListener(ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Show please wait
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage("Please wait...");
        this.activity.progressDialog.show();

        // The wallpaper work runs off the UI thread. The dialog is kept on the activity so that
        // WallpaperResultHandler can dismiss it later.
        new Thread(new ApplyWallpaperRunnable(this)).start();
    }
}
