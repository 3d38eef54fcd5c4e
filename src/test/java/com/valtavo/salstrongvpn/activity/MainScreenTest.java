/*
 * Drives the main screen after a real start through the splash and reads UIActivity's
 * package-private views directly. Setup launches a fresh app for each test. Most clicks go through
 * Launch.click, which drains the looper so SDK callbacks have already run. A bare performClick is
 * used where a test must see the state before the callback arrives. Traffic is steered through the
 * platform's byte counters, and time through the looper clock.
 */
package com.valtavo.salstrongvpn.activity;

import static com.valtavo.salstrongvpn.Launch.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.anchorfree.hydrasdk.HydraSdk;
import com.valtavo.salstrongvpn.Launch;
import com.valtavo.salstrongvpn.MainApplication;
import com.valtavo.salstrongvpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrafficStats;

/** The main screen as the app starts it: login, connection, traffic, region and cards. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = (MainActivity) Launch.start();
    }

    /**
     * Scrolls first so the row gets laid out, and gives the country list one second to load. A row
     * without a view holder would make the click throw.
     */
    private void pickRegion(int row) {
        RecyclerView list = main.findViewById(R.id.regions_recycler_view);
        list.scrollToPosition(row);
        Launch.idleFor(1);
        click(list.findViewHolderForAdapterPosition(row).itemView);
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void loginShowsProgressThenStateAndLogoutReverts() {
        assertEquals("Logged out", text(main.loginStateTextView));
        // A bare performClick leaves the login callback queued, so the spinner is still visible;
        // the idle below delivers the result, and its redraw hides the spinner.
        main.loginBtnTextView.performClick();
        assertEquals(View.VISIBLE, main.loginProgressBar.getVisibility());
        Launch.idle();
        assertEquals(View.GONE, main.loginProgressBar.getVisibility());
        assertEquals("Logged in", text(main.loginStateTextView));
        assertEquals("Log out", text(main.loginBtnTextView));

        // Logout redraws synchronously, so both texts flip back without waiting for a callback.
        click(main.loginBtnTextView);
        assertEquals("Logged out", text(main.loginStateTextView));
        assertEquals("Log in", text(main.loginBtnTextView));
    }

    @Test
    public void loginToUnreachableHostShowsError() {
        ((MainApplication) ApplicationProvider.getApplicationContext()).storeConnectionSettings("not a host", "c1");
        // Login against an unreachable host fails. The error message, not the logged-out label,
        // must end up in the state line, and the button still offers login.
        click(main.loginBtnTextView);
        assertEquals("Can't reach not a host", text(main.loginStateTextView));
        assertEquals("Log in", text(main.loginBtnTextView));
    }

    @Test
    public void connectThenDisconnectShowsStateAndAnimations() {
        click(main.loginBtnTextView);
        // Without an idle, the connecting label and spinner from the redraw right after startVPN
        // are still showing.
        main.connectBtnTextView.performClick();
        assertEquals(View.VISIBLE, main.connectionProgressBar.getVisibility());
        assertEquals("Connecting…", text(main.connectionStateTextView));
        Launch.idle();
        assertEquals(View.GONE, main.connectionProgressBar.getVisibility());
        assertEquals("Connected", text(main.connectionStateTextView));
        assertEquals("Disconnect", text(main.connectBtnTextView));
        assertEquals(View.VISIBLE, main.la_animation1.getVisibility());
        assertEquals(View.GONE, main.la_animation.getVisibility());

        click(main.connectBtnTextView);
        // Disconnecting returns the SDK to IDLE, which the screen labels "Not connected" and marks
        // with the idle animation again.
        assertEquals(HydraSdk.State.IDLE, HydraSdk.getState());
        assertEquals("Not connected", text(main.connectionStateTextView));
        assertEquals("Connect", text(main.connectBtnTextView));
        assertEquals(View.VISIBLE, main.la_animation.getVisibility());
    }

    @Test
    public void connectWhileLoggedOutIsRefused() {
        // Without a login the connect fails. Its message replaces the connection line, and every
        // other view stays in its idle form.
        click(main.connectBtnTextView);
        assertEquals("Log in before connecting", text(main.connectionStateTextView));
        assertEquals(HydraSdk.State.IDLE, HydraSdk.getState());
        assertEquals("Connect", text(main.connectBtnTextView));
        assertEquals(View.GONE, main.connectionProgressBar.getVisibility());
        assertEquals(View.VISIBLE, main.la_animation.getVisibility());
        assertEquals("Logged out", text(main.loginStateTextView));
    }

    @Test
    public void trafficShowsBytesSinceConnectAndPlanUse() {
        // These totals are the baseline at connect time, and the screen must show only the growth
        // after it.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(500);
        click(main.loginBtnTextView);
        assertEquals("Used 0 MB of 500 MB", text(main.trafficLimitTextView));
        click(main.connectBtnTextView);

        // Growth of 3 × 1048576 bytes received and 1536 bytes sent reads as 3.0 MiB and 1.5 KiB.
        // One second of looper time lets the once-a-second refresh pick it up.
        ShadowTrafficStats.setTotalRxBytes(1000 + 3 * 1024 * 1024);
        ShadowTrafficStats.setTotalTxBytes(500 + 1536);
        Launch.idleFor(1);
        assertEquals("Received 3.0 MiB, sent 1.5 KiB", text(main.trafficStats));
        // The plan line rounds usage to whole megabytes, so about 3 MiB shows as 3.
        assertEquals("Used 3 MB of 500 MB", text(main.trafficLimitTextView));
    }

    @Test
    public void pickedRegionShowsAndMovesLiveConnection() {
        click(main.loginBtnTextView);
        click(main.connectBtnTextView);
        // Picking a region while connected must reconnect to it, so afterwards the SDK reports
        // region fr and is still CONNECTED.
        click(main.serverIv);
        assertEquals(View.VISIBLE, main.rlMain2.getVisibility());
        assertEquals(View.GONE, main.rlMain.getVisibility());
        // Row 2 is the second country of the server list: France.
        pickRegion(2);

        assertEquals("France", text(main.selectedServerTextView));
        assertEquals("France", text(main.currentServerBtn));
        assertEquals(View.GONE, main.rlMain2.getVisibility());
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.rl_front_frag));
        assertEquals("fr", HydraSdk.getRegion());
        assertEquals(HydraSdk.State.CONNECTED, HydraSdk.getState());

        // Row 0 carries no country; the screen shows it as the optimal server, and the SDK takes
        // it as no region.
        click(main.currentServerBtn);
        pickRegion(0);
        assertEquals("Optimal server", text(main.selectedServerTextView));
        assertNull(HydraSdk.getRegion());
    }

    @Test
    public void backAndHomeCloseChooser() {
        click(main.serverIv);
        // The back arrow and the chooser's own home button both close the chooser, removing the
        // fragment and restoring rlMain.
        click(main.iv_backward);
        assertEquals(View.VISIBLE, main.rlMain.getVisibility());
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.rl_front_frag));

        click(main.currentServerBtn);
        click(main.findViewById(R.id.iv_home));
        assertEquals(View.GONE, main.rlMain2.getVisibility());
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.rl_front_frag));
    }

    @Test
    public void cardsOpenAboutAndReview() {
        click(main.aboutCard);
        // getNextStartedActivity hands back started intents in order and consumes each one, so the
        // second check sees ReviewActivity.
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.rateCard);
        assertEquals(ReviewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
