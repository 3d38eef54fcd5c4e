/*
 * Test helpers that drive the app the way the system would. They resolve the package's launcher
 * activity and take it through create, start and resume. After each step they drain the main
 * looper, so posted work such as SDK callbacks and fragment commits has run before any assertion.
 */
package com.valtavo.salstrongvpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Starts the app as Android would: the manifest's launcher activity, in the manifest's Application. */
public final class Launch {
    private Launch() {
    }

    /** Starts the launcher, lets the splash's delay pass and starts what it opens. */
    public static Activity start() throws ClassNotFoundException {
        Activity splash = startActivity(ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage("com.valtavo.salstrongvpn"));
        // One second covers the splash's delay before it starts the next screen; the assertion
        // below fails if the splash has not finished by then.
        idleFor(1);
        assertTrue(splash.isFinishing());
        return startActivity(shadowOf(splash).getNextStartedActivity());
    }

    /** Starts the activity that the intent names, and runs what it posts. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startActivity(Intent intent) throws ClassNotFoundException {
        // Only explicit intents work: the component's class is loaded by name, and an intent
        // without a component fails here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // setup alone can leave tasks posted during onCreate or onResume pending; idling runs
        // those that are due now without moving the clock.
        idle();
        return activity;
    }

    /** Clicks the view and runs what the click posted. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given seconds pass on the main looper. */
    public static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
