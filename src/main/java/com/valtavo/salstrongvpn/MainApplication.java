/*
 * Configures and starts the Hydra VPN SDK when the app starts, using a host and carrier id kept in
 * a private SharedPreferences file. When a key is absent, it falls back to the built-in defaults.
 * storeConnectionSettings writes or clears those two keys and then runs initialization again, so
 * the SDK picks up the new values. Initialization first makes sure the "salvpn" notification
 * channel exists, because the SDK's notification config names that same channel id.
 */
package com.valtavo.salstrongvpn;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import app.base.BaseApplication;

import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

public class MainApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initHydraSdk();
    }

    /**
     * On API 26 (Android 8.0) and later, notifications need a channel, so this registers "salvpn".
     * On earlier versions it returns without doing anything. Each initHydraSdk call runs this
     * again, and the platform accepts a channel id that already exists.
     */
    private void createVpnNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        final String channelId = "salvpn";
        NotificationChannel channel = new NotificationChannel(channelId, "Sample VPN", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("VPN notification");
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }
    private static final String NORTHGHOST_SHAREDPREFS = "NORTHGHOST_SHAREDPREFS";
    public static final String PARAMETER_STORED_HOST = "com.northghost.afvclient.STORED_HOST_KEY";
    public static final String PARAMETER_CARRIER_ID = "com.northghost.afvclient.CARRIER_ID_KEY";
    private static final String DEFAULT_HOST = "https://backend.northghost.com";
    private static final String DEFAULT_CARRIER_ID = "YOUR_CARRIER_ID";

    /**
     * storeConnectionSettings and initHydraSdk both go through this, so the host and carrier id
     * are read and written in the same file.
     */
    public SharedPreferences getAppPreferences() {
        return getSharedPreferences(NORTHGHOST_SHAREDPREFS, Context.MODE_PRIVATE);
    }


    /**
     * A null or empty value removes the key instead of storing an empty string. For example,
     * storeConnectionSettings("", "abc") clears the host, so initHydraSdk then uses DEFAULT_HOST.
     * apply updates the in-memory values at once, so the re-initialization on the last line
     * already sees them.
     */
    public void storeConnectionSettings(String host, String carrierid){
        SharedPreferences prefs = getAppPreferences();
        if (TextUtils.isEmpty(host)) {
            prefs.edit().remove(PARAMETER_STORED_HOST).apply();
        } else {
            prefs.edit().putString(PARAMETER_STORED_HOST, host).apply();
        }
        if (TextUtils.isEmpty(carrierid)) {
            prefs.edit().remove(PARAMETER_CARRIER_ID).apply();
        } else {
            prefs.edit().putString(PARAMETER_CARRIER_ID, carrierid).apply();
        }
        initHydraSdk();
    }

    public void initHydraSdk(){
        createVpnNotificationChannel();

        SharedPreferences prefs = getAppPreferences();

        ClientInfo.Builder builder = ClientInfo.newBuilder();
        // A missing key gives the default: no stored host means the base URL is DEFAULT_HOST.
        builder.baseUrl(prefs.getString(PARAMETER_STORED_HOST, DEFAULT_HOST));
        builder.carrierId(prefs.getString(PARAMETER_CARRIER_ID, DEFAULT_CARRIER_ID));
        final ClientInfo clientInfo = builder.build();

        // customise notification configuration
        final NotificationConfig notificationConfig = NotificationConfig.newBuilder()
                .title(getResources().getString(R.string.app_name))
                .channelId("salvpn")
                .build();

        // initialize sdk
        HydraSdk.a(2);

        HydraSDKConfig.Builder configBuilder = HydraSDKConfig.newBuilder();
        configBuilder.c(true);
        configBuilder.a(true);
        configBuilder.b(false);

        // The notification config passed here uses the channel id created above, so the channel
        // must exist before init.
        HydraSdk.init(
                this,
                clientInfo,
                notificationConfig,
                configBuilder.build()
        );
    }
}
