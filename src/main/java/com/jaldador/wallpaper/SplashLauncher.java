/*
 * Moves from the splash screen to MainActivity. On Lollipop and later it starts MainActivity with
 * a shared-element transition on the logo view under the name "profile". It then finishes the
 * splash two seconds later through SplashFinisher. Older versions start MainActivity and finish
 * the splash at once.
 */
package com.jaldador.wallpaper;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;

class SplashLauncher implements Runnable {
    final SplashActivity activity;

    SplashLauncher(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent i = new Intent(activity, MainActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, activity.findViewById(R.id.ivLogo), "profile");
            activity.startActivity(i, optionsCompat.toBundle());
            activity.overridePendingTransition(0, 0);
            Handler handler = new Handler();
            // Finishing later, not right away, gives the shared-element transition time to run
            // before the splash screen goes away.
            handler.postDelayed(new SplashFinisher(this), 2000L);
        } else {
            activity.startActivity(i);
            activity.finish();
        }
    }
}
