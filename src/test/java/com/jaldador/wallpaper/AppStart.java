/*
 * Drives app start-up under Robolectric the way a launcher and the system would. home builds
 * SplashActivity, idles the main looper past its delay and starts the MainActivity that the splash
 * asked for. editor clicks Create on that home screen and starts the editor. next and start turn a
 * recorded intent into a live activity, and item returns a list row once it has been laid out.
 */
package com.jaldador.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Does the host's part for the tests: starts the launcher activity, lets the main looper run past
 * the splash's delay and starts each activity that the app asks for, as the system would.
 */
final class AppStart {
    private AppStart() {
    }

    static MainActivity home() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds is past the 1500 ms splash delay, so the posted launcher has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(splash, MainActivity.class);
    }

    static CreateMonogramActivity editor() {
        MainActivity home = home();
        home.findViewById(R.id.btnCreate).performClick();
        return next(home, CreateMonogramActivity.class);
    }

    /** Starts the activity that from asked for last, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // This consumes the intent, so a later call sees the next one. When nothing was started it
        // is null and the next line fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            // The activity is built from the intent itself, so extras such as IMAGE reach it.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The item view at position in list, scrolled into place. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idling lets the scroll and layout run. Without it the holder may not exist yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
