/*
 * Lists the images in the Pictures/MonoGram folder of external storage in a two-column grid. When
 * there are none it shows an empty message instead. The path list is built once in onCreate and
 * handed to ImageGridAdapter with a MyMonogramImageListener. showDeleteConfirmation asks before a
 * path is passed to DeleteMonogramListener.
 */
package com.jaldador.wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyMonogramActivity extends AppCompatActivity {

	List<String> monogramFiles;
	TextView emptyMessage;
	ImageGridAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_monogram);
		emptyMessage = (TextView) findViewById(R.id.tvEmpty);
		findViewById(R.id.btnRate).setOnClickListener(new MyMonogramClickListener(this));

		monogramFiles = listMonogramFiles();
		// Decided from the list built at start-up only.
		emptyMessage.setVisibility(monogramFiles.size() == 0 ? View.VISIBLE : View.GONE);
		RecyclerView grid = (RecyclerView) findViewById(R.id.rvMonograms);
		grid.setLayoutManager(new GridLayoutManager(this, 2));
		adapter = new ImageGridAdapter(this, monogramFiles, new MyMonogramImageListener(this));
		grid.setAdapter(adapter);
	}

	// The absolute paths of the files in the folder that CreateMonogramActivity.saveImage writes
	final List<String> listMonogramFiles() {
		List<String> paths = new ArrayList<String>();
		// listFiles returns null when the folder is missing or cannot be read, which yields an
		// empty list. The order of the files is not defined.
		File[] files = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/" + Environment.DIRECTORY_PICTURES + "/MonoGram").listFiles();
		if (files != null) {
			for (File file : files) {
				paths.add(file.getAbsolutePath());
			}
		}
		return paths;
	}

	final void showDeleteConfirmation(String path) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(getString(R.string.app_name));
		dialogBuilder.setMessage("Delete this monogram?");
		// The dialog stays cancelable, so dismissing it without an answer deletes nothing.
		dialogBuilder.setPositiveButton("Yes", new DeleteMonogramListener(this, path))
				.setNegativeButton("No", new DialogCancelListener(this));
		dialogBuilder.create().show();
	}

	final void rateApp() {
		// Opens this package's store page through a market: URI.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}

}
