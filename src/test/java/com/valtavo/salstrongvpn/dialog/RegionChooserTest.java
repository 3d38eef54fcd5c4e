/*
 * Opens the region chooser from a launched main screen, with or without a login first. It checks
 * the country list, the native ad and which of two banners shows. The banner is chosen through the
 * "regionb" and "mainid" keys, which the tests write to a shared-preferences file before the
 * chooser opens. "yes" with a working id shows bannerContainer, and an empty id falls back to
 * adMobBanner. Rows are checked by their name text and by the resource their flag drawable was
 * created from.
 */
package com.valtavo.salstrongvpn.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavo.salstrongvpn.Launch;
import com.valtavo.salstrongvpn.R;
import com.valtavo.salstrongvpn.adapter.RegionListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The region chooser as the main screen shows it: the list, the native ad and the banners. */
@RunWith(RobolectricTestRunner.class)
public class RegionChooserTest {
    private AppCompatActivity main;

    @Before
    public void start() throws Exception {
        main = (AppCompatActivity) Launch.start();
    }

    /**
     * Launch.click drains the looper, so the fragment transaction is already committed when
     * findFragmentById looks.
     */
    private RegionChooserFragment openChooser(boolean loggedIn) {
        if (loggedIn) {
            Launch.click(main.findViewById(R.id.login_btn));
        }
        Launch.click(main.findViewById(R.id.iv_servers));
        return (RegionChooserFragment) main.getSupportFragmentManager().findFragmentById(R.id.rl_front_frag);
    }

    private void setBannerPrefs(String regionb, String mainid) {
        // These must be written before openChooser so that the chooser sees them when it sets up
        // its banner.
        main.getSharedPreferences("NORTHGHOST_SHAREDPREFS", 0).edit()
                .putString("regionb", regionb).putString("mainid", mainid).apply();
    }

    private static void assertRow(RecyclerView list, int row, String name, int flag) {
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        assertEquals(name, ((TextView) item.findViewById(R.id.tv_country)).getText().toString());
        assertEquals(flag, shadowOf(((ImageView) item.findViewById(R.id.iv_flag)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void listsServerCountriesUnderAnyRegionWithNativeAdAndAdMobBanner() {
        RegionChooserFragment chooser = openChooser(true);
        Launch.idleFor(1);
        assertEquals(View.GONE, chooser.regionsProgressBar.getVisibility());
        // Seven rows: row 0 is the any-region entry with no country, shown as unknown(null) with
        // the worldwide flag, and the server countries follow, Germany first.
        assertEquals(7, chooser.regionsRecyclerView.getAdapter().getItemCount());
        assertRow(chooser.regionsRecyclerView, 0, "unknown(null)", R.drawable.worldwide);
        assertRow(chooser.regionsRecyclerView, 1, "Germany", R.drawable.flag_de);

        FrameLayout adPlaceholder = main.findViewById(R.id.fl_adplaceholder);
        assertEquals("Test ad", ((TextView) adPlaceholder.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, adPlaceholder.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.VISIBLE, chooser.adMobBanner.getVisibility());
        assertEquals(View.GONE, chooser.bannerContainer.getVisibility());
    }

    @Test
    public void tapOnRowBeforeLayoutAfterRefreshSelectsNothing() {
        RegionChooserFragment chooser = openChooser(true);
        Launch.idleFor(1);
        // The row's view is captured while still bound. Emptying the list then leaves it pointing
        // at a position that no longer exists, so clicking it must neither pick a region nor close
        // the chooser.
        View row = chooser.regionsRecyclerView.findViewHolderForAdapterPosition(1).itemView;
        ((RegionListAdapter) chooser.regionsRecyclerView.getAdapter()).setCountries(Collections.emptyList());
        row.performClick();
        assertSame(chooser, main.getSupportFragmentManager().findFragmentById(R.id.rl_front_frag));
    }

    @Test
    public void countriesErrorWhileLoggedOutLeavesListAsItWas() {
        RegionChooserFragment chooser = openChooser(false);
        assertEquals(View.GONE, chooser.regionsProgressBar.getVisibility());
        assertEquals(View.VISIBLE, chooser.regionsRecyclerView.getVisibility());
        // While logged out, loading the countries fails. The spinner is still hidden, and the list
        // stays visible and empty, so the error replaces nothing.
        assertEquals(0, chooser.regionsRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void audienceNetworkBannerShowsWhenChosen() {
        setBannerPrefs("yes", "placement-1");
        RegionChooserFragment chooser = openChooser(true);
        assertEquals(View.GONE, chooser.adMobBanner.getVisibility());
        assertEquals(View.VISIBLE, chooser.bannerContainer.getVisibility());
        assertEquals("Ad placement-1", ((TextView) chooser.bannerContainer.getChildAt(0)).getText().toString());
    }

    @Test
    public void audienceNetworkErrorFallsBackToAdMob() {
        // An empty placement id makes bannerContainer's banner fail, and the chooser shows
        // adMobBanner instead.
        setBannerPrefs("yes", "");
        RegionChooserFragment chooser = openChooser(true);
        assertEquals(View.VISIBLE, chooser.adMobBanner.getVisibility());
        assertEquals(View.GONE, chooser.bannerContainer.getVisibility());
    }
}
