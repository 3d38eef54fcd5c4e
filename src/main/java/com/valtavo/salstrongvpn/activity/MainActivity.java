/*
 * Carries out the main screen's VPN actions by calling the SDK directly, and redraws everything
 * through updateUI after every call or callback. Login and connect are asynchronous. Each callback
 * calls updateUI first and, on failure, then writes the error message into the matching state line
 * so the message outlasts the redraw. Logout and disconnect are treated as immediate and redraw at
 * once. Traffic figures are read from the SDK on each call, and plan use is shown only while
 * logged in.
 */
package com.valtavo.salstrongvpn.activity;

import com.anchorfree.hydrasdk.Callback;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.valtavo.salstrongvpn.R;
import com.valtavo.salstrongvpn.util.FileSizeFormatter;

/**
 * The main screen, doing its VPN work through the SDK. Each answer refreshes the screen; an error
 * shows in the state line of the part that failed.
 */
public class MainActivity extends UIActivity {

    @Override
    protected boolean isLoggedIn() {
        return HydraSdk.isLoggedIn();
    }

    @Override
    protected void loginToVpn() {
        HydraSdk.login(new Callback<Boolean>() {
            @Override
            public void failure(HydraException e) {
                updateUI();
                // This must come after updateUI, which resets this line to the logged-out text; in
                // the other order the error would be overwritten.
                loginStateTextView.setText(e.getMessage());
            }

            @Override
            public void success(Boolean loggedIn) {
                updateUI();
            }
        });
    }

    @Override
    protected void logOutFromVpn() {
        HydraSdk.logout();
        updateUI();
    }

    @Override
    protected HydraSdk.State getVpnState() {
        return HydraSdk.getState();
    }

    @Override
    protected void connectToVpn() {
        HydraSdk.startVPN(selectedCountry, new Callback<HydraSdk.State>() {
            @Override
            public void failure(HydraException e) {
                updateUI();
                connectionStateTextView.setText(e.getMessage());
            }

            @Override
            public void success(HydraSdk.State state) {
                updateUI();
            }
        });
        // This runs before any callback, so the screen shows the connecting label and its progress
        // bar while the SDK works.
        updateUI();
    }

    @Override
    protected void disconnectFromVpn() {
        HydraSdk.stopVPN();
        updateUI();
    }

    @Override
    protected void updateTrafficStats() {
        trafficStats.setText(getString(R.string.traffic_stats,
                FileSizeFormatter.formatSize(HydraSdk.getBytesReceived(), false),
                FileSizeFormatter.formatSize(HydraSdk.getBytesSent(), false)));
        // While logged out the line is cleared rather than left showing an old plan.
        trafficLimitTextView.setText(isLoggedIn() ? getString(R.string.traffic_limit,
                FileSizeFormatter.formatMegabytes(HydraSdk.getTrafficUsed()),
                FileSizeFormatter.formatMegabytes(HydraSdk.getTrafficLimit())) : "");
    }
}
