/*
 * Checks the application object the test runner builds from the manifest. At start it must
 * register the notification channel and set the SDK to its default host and carrier.
 * storeConnectionSettings must save values and push them into the SDK. A start from the launcher
 * must end on the main screen with the splash gone.
 */
package com.valtavo.salstrongvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;

import androidx.test.core.app.ApplicationProvider;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.valtavo.salstrongvpn.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App start, connection settings and the start from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The field is typed as MainApplication, so every test fails with a class cast if the manifest
     * names a different application class.
     */
    private final MainApplication app = ApplicationProvider.getApplicationContext();

    @Test
    public void startCreatesChannelAndInitialisesSdkWithDefaults() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("salvpn"));
        ClientInfo info = HydraSdk.getClientInfo();
        assertEquals("https://backend.northghost.com", info.getBaseUrl());
        assertEquals("YOUR_CARRIER_ID", info.getCarrierId());
    }

    @Test
    public void storedSettingsReachSdkAndEmptyOnesAreRemoved() {
        app.storeConnectionSettings("https://vpn.example.org", "carrier7");
        assertEquals("carrier7", app.getAppPreferences().getString(MainApplication.PARAMETER_CARRIER_ID, null));
        assertEquals("https://vpn.example.org", HydraSdk.getClientInfo().getBaseUrl());
        assertEquals("carrier7", HydraSdk.getClientInfo().getCarrierId());

        // An empty host and a null carrier remove both stored keys, and the SDK falls back to the
        // same defaults the first test checks.
        app.storeConnectionSettings("", null);
        assertFalse(app.getAppPreferences().contains(MainApplication.PARAMETER_STORED_HOST));
        assertFalse(app.getAppPreferences().contains(MainApplication.PARAMETER_CARRIER_ID));
        assertEquals("https://backend.northghost.com", HydraSdk.getClientInfo().getBaseUrl());
        assertEquals("YOUR_CARRIER_ID", HydraSdk.getClientInfo().getCarrierId());
    }

    @Test
    public void launcherLeavesMainScreenInFrontAfterSplash() throws Exception {
        Activity front = Launch.start();
        assertTrue(front instanceof MainActivity);
        // Not finishing shows that the main screen stays up after the splash hands over to it.
        assertFalse(front.isFinishing());
    }
}
