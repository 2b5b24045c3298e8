/*
 * Runs the app once the way a launcher would and saves a picture of the second screen; unlike the
 * test classes, it checks nothing.
 */
package com.jaldador.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, run as: mvn -q test -Dtest=StartApp. It does the Android host's part and no more:
 * starts the manifest's launcher activity, lets the main looper run past the splash's delay,
 * starts the activity that the splash asked for as the system would, prints that activity's class
 * name and writes a PNG of its window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What a device does at install: the normal permissions are granted.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER", "android.permission.INTERNET",
                "com.android.vending.BILLING");
        // The launch intent comes from the manifest's launcher entry, so the start follows the
        // manifest and not a named class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // Three seconds of looper time is more than the two that `HomeTest` shows the splash
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The intent is returned even when the splash started it for result. If the splash started
        // nothing, this is null and `activityClass()` fails.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // One more second lets work the shown screen posted at start run before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println(shown.getClass().getName());

        View window = shown.getWindow().getDecorView();
        // The size comes from Robolectric's layout of the window. A width or height of zero would
        // make `createBitmap()` throw `IllegalArgumentException`.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, which under Maven is the project folder,
        // where `target` exists.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // `asSubclass()` throws `ClassCastException` if the named class is not an `Activity`.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }
}
