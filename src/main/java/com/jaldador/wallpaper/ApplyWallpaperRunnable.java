/*
 * Runs on a background thread and works through ShowImageActivity. It reads the screen size, loads
 * the bitmap and sets it as the system wallpaper, then reports the outcome to the activity's
 * handler.
 */
package com.jaldador.wallpaper;

import android.app.WallpaperManager;

import java.io.IOException;

class ApplyWallpaperRunnable implements Runnable {
    final ApplyWallpaperClickListener parent;

    ApplyWallpaperRunnable(ApplyWallpaperClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.readScreenSize();
        this.parent.activity.loadBitmap();

        this.parent.activity.wallpaperManager = WallpaperManager.getInstance(this.parent.activity);
        // A value of 0 tells the handler the wallpaper was set. It changes to 1 only in the catch
        // below.
        int result = 0;
        try {
            this.parent.activity.wallpaperManager.setBitmap(this.parent.activity.scaled);
            // Runs only after setBitmap returns normally. An IOException from setBitmap skips this
            // call and goes straight to the catch.
            this.parent.activity.wallpaperManager.suggestDesiredDimensions(this.parent.activity.screenWidth, this.parent.activity.screenHeight);

        } catch (IOException e) {
            e.printStackTrace();
            result = 1;
        }
        // Sent whether or not an IOException occurred, so the progress dialog is always closed;
        // what is 1 after an IOException.
        this.parent.activity.handler.sendEmptyMessage(result);
    }
}
