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
        // msg.what 0 is success, anything else failure. Without a dialog, neither the toast nor the
        // dismiss happens.
        if (this.activity.progressDialog != null) {
            Toast.makeText(this.activity, msg.what == 0 ? "Wallpaper applied successfully" : "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
            this.activity.progressDialog.dismiss();
        }
    }
}
