/*
 * Holds the main screen's views and all of its display logic, while the subclass supplies login,
 * connection and traffic through the abstract hooks. updateUI is the single redraw: it reads the
 * login flag and the VPN state once and derives every label, spinner and animation from them, then
 * restarts the traffic refresh. Clicks go to the hooks, which are expected to call updateUI once
 * their result is known. The region chooser is a fragment placed in rl_front_frag while rlMain is
 * swapped for rlMain2. A picked region's code lands in selectedCountry, which connectToVpn then
 * uses.
 */
package com.valtavo.salstrongvpn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.data.Country;
import com.valtavo.salstrongvpn.R;
import com.valtavo.salstrongvpn.dialog.RegionChooserFragment;
import com.valtavo.salstrongvpn.util.CountryInfo;

import io.github.yavski.fabspeeddial.FabSpeedDial;

/**
 * The main screen's views: login, connection, traffic, region and the cards. The VPN work itself is
 * left to the subclass.
 */
public abstract class UIActivity extends AppCompatActivity implements RegionChooserFragment.RegionChooserListener {

    Toolbar toolbar;
    LottieAnimationView la_animation;
    LottieAnimationView la_animation1;
    FabSpeedDial fabSpeedDialEditStatusActivity;
    RelativeLayout relativeLayout;
    RelativeLayout rl_front_frag;
    RelativeLayout rlMain;
    RelativeLayout rlMain2;
    TextView loginBtnTextView;
    TextView loginStateTextView;
    ProgressBar loginProgressBar;
    Button connectBtnTextView;
    TextView connectionStateTextView;
    ProgressBar connectionProgressBar;
    TextView trafficStats;
    TextView trafficLimitTextView;
    TextView currentServerBtn;
    TextView selectedServerTextView;
    ImageView serverIv;
    ImageView iv_backward;
    LinearLayout fastCard;
    LinearLayout aboutCard;
    LinearLayout rateCard;

    /** The chosen region's country code; null stands for the optimal server. */
    protected String selectedCountry;

    /**
     * The handler is bound to the main looper so the traffic refresh runs on the UI thread, where
     * views may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Refreshes the traffic once a second while connected, until the screen is destroyed.
    private final Runnable trafficUpdater = new Runnable() {
        @Override
        public void run() {
            updateTrafficStats();
            // Rescheduling stops once the state is anything but CONNECTED; the next updateUI
            // starts it again.
            if (getVpnState() == HydraSdk.State.CONNECTED) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    protected abstract boolean isLoggedIn();

    protected abstract void loginToVpn();

    protected abstract void logOutFromVpn();

    protected abstract HydraSdk.State getVpnState();

    protected abstract void connectToVpn();

    protected abstract void disconnectFromVpn();

    protected abstract void updateTrafficStats();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any view is used below, and the updateUI at the end draws
        // the starting state from the SDK.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        iv_backward.setOnClickListener(v -> onHomeClicked());
        aboutCard.setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        rateCard.setOnClickListener(v -> startActivity(new Intent(this, ReviewActivity.class)));
        updateUI();
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending refresh keeps the runnable from touching views of a destroyed
        // activity.
        handler.removeCallbacks(trafficUpdater);
        super.onDestroy();
    }

    /** Shows the login and connection state that the subclass reports. */
    protected void updateUI() {
        boolean loggedIn = isLoggedIn();
        HydraSdk.State state = getVpnState();
        // Every redraw hides the spinner. A login click shows it, and the next redraw hides it,
        // either from the callback or at once after logout.
        loginProgressBar.setVisibility(View.GONE);
        loginStateTextView.setText(loggedIn ? R.string.logged_in : R.string.logged_out);
        loginBtnTextView.setText(loggedIn ? R.string.log_out : R.string.log_in);
        boolean connected = state == HydraSdk.State.CONNECTED;
        // CONNECTING gets its own label and spinner; every other state that is not connected reads
        // as disconnected.
        connectionProgressBar.setVisibility(state == HydraSdk.State.CONNECTING ? View.VISIBLE : View.GONE);
        connectionStateTextView.setText(connected ? R.string.connected
                : state == HydraSdk.State.CONNECTING ? R.string.connecting : R.string.disconnected);
        connectBtnTextView.setText(connected ? R.string.disconnect : R.string.connect);
        la_animation.setVisibility(connected ? View.GONE : View.VISIBLE);
        la_animation1.setVisibility(connected ? View.VISIBLE : View.GONE);
        // Cancelling first keeps exactly one refresh chain; without it, each redraw while
        // connected would add another once-a-second loop. The direct run refreshes traffic at
        // once, for example clearing the limit line right after logout.
        handler.removeCallbacks(trafficUpdater);
        trafficUpdater.run();
    }

    public void onLoginBtnClick(View v) {
        loginProgressBar.setVisibility(View.VISIBLE);
        // The same button both logs in and logs out, depending on the current login flag.
        if (isLoggedIn()) {
            logOutFromVpn();
        } else {
            loginToVpn();
        }
    }

    public void onConnectBtnClick(View v) {
        if (getVpnState() == HydraSdk.State.CONNECTED) {
            disconnectFromVpn();
        } else {
            connectToVpn();
        }
    }

    public void onServerClick(View v) {
        showRegionChooser();
    }

    public void onServerChooserClick(View v) {
        showRegionChooser();
    }

    /**
     * replace removes whatever is already in rl_front_frag, so opening the chooser twice still
     * leaves only one.
     */
    private void showRegionChooser() {
        rlMain.setVisibility(View.GONE);
        rlMain2.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_front_frag, RegionChooserFragment.newInstance())
                .commit();
    }

    private void hideRegionChooser() {
        Fragment chooser = getSupportFragmentManager().findFragmentById(R.id.rl_front_frag);
        // The fragment is null when the chooser was never opened or was already removed; the views
        // are swapped back either way.
        if (chooser != null) {
            getSupportFragmentManager().beginTransaction().remove(chooser).commit();
        }
        rlMain2.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRegionSelected(Country country) {
        selectedCountry = country.getCountry();
        // A null code stands for the optimal server and is never passed to CountryInfo, which
        // needs a non-null code.
        String name = selectedCountry == null ? getString(R.string.optimal_server)
                : CountryInfo.forCountry(selectedCountry).getName();
        selectedServerTextView.setText(name);
        currentServerBtn.setText(name);
        hideRegionChooser();
        // Reconnecting happens only when already connected, so a live tunnel moves to the new
        // region; when idle, the choice waits for the next connect.
        if (getVpnState() == HydraSdk.State.CONNECTED) {
            connectToVpn();
        }
    }

    @Override
    public void onHomeClicked() {
        hideRegionChooser();
    }
}
