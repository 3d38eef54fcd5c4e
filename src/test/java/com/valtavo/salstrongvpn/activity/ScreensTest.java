/*
 * Builds the splash, about, privacy and rating screens directly, without a launch, and checks what
 * each one shows and which screen or link it opens. Started intents are read back from the shadow
 * activity, and implicit ones are identified by their data. For the rating screen each test
 * registers a single fake viewer and turns on activity checking. Only that kind of link can then
 * be opened, which exercises the fallback from the store app to the web listing.
 */
package com.valtavo.salstrongvpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.valtavo.salstrongvpn.Launch;
import com.valtavo.salstrongvpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The splash, about, privacy and review screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private static String nextStarted(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Explicit intents are named by their class and implicit ones by their data, such as the
        // store link that ReviewActivity opens.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    /** Lets an app of its own take VIEW intents for the scheme; activities are then checked. */
    private void addViewerFor(String scheme) {
        ComponentName viewer = new ComponentName("viewer", "viewer." + scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);
        // With checking on, starting an intent that no registered activity resolves throws instead
        // of being recorded.
        shadowOf(app).checkActivities(true);
    }

    @Test
    public void splashWithoutNetworkLoadsInterstitialAndOpensMainScreen() {
        // With a null active network, isNetworkConnected is false, yet the splash must still load
        // its interstitial and go on.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Launch.idle();
        assertTrue(splash.interstitialAd.isLoaded());
        assertFalse(splash.isNetworkConnected(splash));
        // The splash is still up after the first idle. It waits out its delay, and one second of
        // looper time later it has finished and started the main screen.
        assertFalse(splash.isFinishing());

        Launch.idleFor(1);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void aboutOpensPrivacyAndReviewShowsVersionAndBannerAndGoesBack() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Launch.idle();
        assertEquals("Version : 2.2", ((TextView) about.findViewById(R.id.tvversion)).getText().toString());
        assertEquals("Ad", about.adView.getText().toString());

        // Each click is checked at once, because nextStarted consumes the oldest started intent.
        about.findViewById(R.id.ll_privacy).performClick();
        assertEquals(privacyActivity.class.getName(), nextStarted(about));
        about.findViewById(R.id.ll_rate).performClick();
        assertEquals(ReviewActivity.class.getName(), nextStarted(about));
        about.findViewById(R.id.ll_about_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void privacyCopiesPolicyOnceAndShowsIt() {
        privacyActivity privacy = Robolectric.buildActivity(privacyActivity.class).setup().get();
        File copy = new File(app.getCacheDir(), "privacy_policy.html");
        // A non-empty file in the cache directory shows the policy asset was copied out, while the
        // web view is pointed at the asset itself.
        assertTrue(copy.length() > 0);
        WebView webView = privacy.findViewById(R.id.webView);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());

        privacy.findViewById(R.id.ll_about_back).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void reviewAnimatesInAndRatingStoresFlagAndOpensStore() {
        addViewerFor("market");
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        // One second lets the entry animation run, after which the submit button and subtitle are
        // visible.
        Launch.idleFor(1);
        assertEquals(View.VISIBLE, review.findViewById(R.id.btn_review_submit).getVisibility());
        assertEquals(View.VISIBLE, review.findViewById(R.id.tv_review_sub).getVisibility());

        review.findViewById(R.id.la_review).performClick();
        // Rating stores the string "true" under "rate" in settings_data, finishes the screen and
        // opens the store listing for the app's own package.
        assertEquals("true", app.getSharedPreferences("settings_data", Context.MODE_PRIVATE).getString("rate", null));
        assertTrue(review.isFinishing());
        assertEquals("market://details?id=com.valtavo.salstrongvpn", nextStarted(review));
    }

    @Test
    public void ratingWithoutStoreAppOpensWebListing() {
        // With only an https viewer the store link cannot open, so the screen falls back to the
        // web listing of the same package.
        addViewerFor("https");
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class).setup().get();

        review.findViewById(R.id.btn_review_submit).performClick();
        assertEquals("true", app.getSharedPreferences("settings_data", Context.MODE_PRIVATE).getString("rate", null));
        assertEquals("https://play.google.com/store/apps/details?id=com.valtavo.salstrongvpn", nextStarted(review));
    }
}
