/*
 * Shows the saved image whose path comes in the IMAGE extra and offers a set-wallpaper button.
 * readScreenSize and loadBitmap, called in that order, prepare a copy stretched to the screen in
 * scaled. The handler is kept for the wallpaper step.
 */
package com.jaldador.wallpaper;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class ShowImageActivity extends AppCompatActivity {

	ProgressDialog progressDialog;
	Handler handler;
	WallpaperManager wallpaperManager;
	Bitmap scaled;
	int screenWidth, screenHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_image);
		// Made here, on the UI thread, as WallpaperResultHandler needs.
		handler = new WallpaperResultHandler(this);
		ImageView image = (ImageView) findViewById(R.id.ivImage);
		image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("IMAGE")));
		findViewById(R.id.btnSetWallpaper).setOnClickListener(new ApplyWallpaperClickListener(this));
	}

	final void readScreenSize() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	// The image named by "IMAGE", scaled to the screen
	final void loadBitmap() {
		Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("IMAGE"));
		// Needs readScreenSize first, because createScaledBitmap throws while the width or height
		// is still 0. On a 1080 by 1920 screen the result is exactly that size, and the aspect
		// ratio is not kept.
		scaled = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true);
	}

}
