package com.valtavo.salstrongvpn.activity;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.j0;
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
        HydraSdk.login(new j0.b_2<Boolean>() {
            @Override
            public void a(HydraException e) {
                updateUI();
                loginStateTextView.setText(e.getMessage());
            }

            @Override
            public void a(Boolean loggedIn) {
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
        HydraSdk.startVPN(selectedCountry, new j0.b_2<HydraSdk.State>() {
            @Override
            public void a(HydraException e) {
                updateUI();
                connectionStateTextView.setText(e.getMessage());
            }

            @Override
            public void a(HydraSdk.State state) {
                updateUI();
            }
        });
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
        trafficLimitTextView.setText(isLoggedIn() ? getString(R.string.traffic_limit,
                FileSizeFormatter.formatMegabytes(HydraSdk.getTrafficUsed()),
                FileSizeFormatter.formatMegabytes(HydraSdk.getTrafficLimit())) : "");
    }
}
