package com.jaldador.wallpaper;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Must be created on the UI thread, because handleMessage shows a toast and dismisses a dialog.
 */
class WallpaperResultHandler extends Handler {
    final ShowImageActivity activity;

    WallpaperResultHandler(ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what is not checked. Without a dialog, neither the toast nor the dismiss happens.
        if (this.activity.progressDialog != null) {
            Toast.makeText(this.activity, "Wallpaper applied successfully", Toast.LENGTH_SHORT).show();
            this.activity.progressDialog.dismiss();
        }
    }
}
