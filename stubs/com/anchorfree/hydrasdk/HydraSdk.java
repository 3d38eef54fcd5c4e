package com.anchorfree.hydrasdk;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the VPN SDK and its backend, which can't be had here. It keeps the host and carrier
 * id it was initialised with, a logged-in flag, the VPN state and region, serves countries from its
 * own server list and counts traffic from the device's counters since connect. No tunnel is made and
 * nothing goes on the network; answers come later on the main looper, as the SDK's do.
 */
public final class HydraSdk {

    public enum State { IDLE, CONNECTING, CONNECTED }

    public static final long FREE_PLAN_LIMIT = 500L * 1024 * 1024;
    private static final String[] SERVER_COUNTRIES = {"de", "fr", "gb", "jp", "nl", "us"};

    private static ClientInfo clientInfo;
    private static boolean loggedIn;
    private static State state = State.IDLE;
    private static String region;
    private static long rxAtConnect, txAtConnect, trafficUsedBefore;

    private HydraSdk() {
    }

    /** The stand-in logs nothing, whatever the level. */
    public static void a(int level) {
    }

    /** Initialising starts a fresh session: logged out and idle, with the given client info. */
    public static void init(Context context, ClientInfo info, NotificationConfig notification, HydraSDKConfig sdkConfig) {
        // The context, the notification config and the SDK config are all ignored in this stub,
        // while the VPN SDK uses them to set up its VPN service and the notification it shows
        // while connected.
        clientInfo = info;
        loggedIn = false;
        state = State.IDLE;
        region = null;
        trafficUsedBefore = 0;
    }

    /** The countries of the server list; an error while logged out. */
    public static void countries(Callback<List<Country>> callback) {
        if (!loggedIn) {
            answerError(callback, "Not logged in");
            return;
        }
        List<Country> countries = new ArrayList<>();
        for (String code : SERVER_COUNTRIES) {
            countries.add(new Country(code));
        }
        answer(callback, countries);
    }

    /** Logs in at the backend that the host names; a host that is not a URL can't be reached. */
    public static void login(Callback<Boolean> callback) {
        if (Uri.parse(clientInfo.getBaseUrl()).getHost() == null) {
            answerError(callback, "Can't reach " + clientInfo.getBaseUrl());
        } else {
            loggedIn = true;
            answer(callback, true);
        }
    }

    public static void logout() {
        stopVPN();
        loggedIn = false;
    }

    /** Connects to the country's servers (null: the optimal server); connected, it moves there. */
    public static void startVPN(String country, Callback<State> callback) {
        if (!loggedIn) {
            answerError(callback, "Log in before connecting");
            return;
        }
        if (state == State.IDLE) {
            rxAtConnect = android.net.TrafficStats.getTotalRxBytes();
            txAtConnect = android.net.TrafficStats.getTotalTxBytes();
        }
        state = State.CONNECTING;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (state == State.CONNECTING) {
                state = State.CONNECTED;
                region = country;
            }
            callback.success(state);
        });
    }

    public static void stopVPN() {
        trafficUsedBefore = getTrafficUsed();
        state = State.IDLE;
        region = null;
    }

    public static State getState() {
        return state;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static String getRegion() {
        return region;
    }

    public static ClientInfo getClientInfo() {
        return clientInfo;
    }

    public static long getBytesReceived() {
        // TrafficStats totals cover every app on the device, so this stub counts all traffic since
        // connect, not only what goes through the tunnel as the VPN SDK counts it.
        return state == State.IDLE ? 0 : android.net.TrafficStats.getTotalRxBytes() - rxAtConnect;
    }

    public static long getBytesSent() {
        return state == State.IDLE ? 0 : android.net.TrafficStats.getTotalTxBytes() - txAtConnect;
    }

    public static long getTrafficUsed() {
        return trafficUsedBefore + getBytesReceived() + getBytesSent();
    }

    public static long getTrafficLimit() {
        return FREE_PLAN_LIMIT;
    }

    private static <T> void answer(Callback<T> callback, T response) {
        new Handler(Looper.getMainLooper()).post(() -> callback.success(response));
    }

    private static void answerError(Callback<?> callback, String message) {
        new Handler(Looper.getMainLooper()).post(() -> callback.failure(new HydraException(message)));
    }
}
