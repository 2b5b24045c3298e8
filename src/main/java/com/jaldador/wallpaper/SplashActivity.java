/*
 * Shows the splash layout and hands off after a fixed delay of 1500 ms, posted on the main looper.
 */
package com.jaldador.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// SplashLauncher opens MainActivity once the logo has shown for a moment.
		new Handler().postDelayed(new SplashLauncher(this), 1500L);
	}

}
