/*
 * Shows a splash layout, starts the mobile ads SDK and begins loading an interstitial ad, then
 * after one second checks connectivity, closes itself and opens MainActivity.
 */
package com.valtavo.salstrongvpn.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.valtavo.salstrongvpn.R;

public class SplashActivity extends AppCompatActivity
{


    /**
     * True only when an active network is connected or connecting and the Wi-Fi or mobile entry is
     * too, so an active network of another type with neither radio up yields false.
     */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // Either lookup can return null on a device without that radio, so each result is
            // null-checked below.
            NetworkInfo wifiNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {

                        return true;

                    }

        }
        return false;
    }


    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);




        MobileAds.initialize(this, getString(R.string.admob_app_id));


        // The light status bar flag exists from API 23 (M) on and makes the status bar icons dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        // The ad request starts here so loading can run during the one-second wait.
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        // The Handler is created on the main thread in onCreate, so the callback runs there one
        // second later.
        new Handler().postDelayed(() ->
        {
            boolean connected=isNetworkConnected(SplashActivity.this);
            // Finishing first keeps the splash off the back stack, so Back from the next screen
            // does not return here.
            finish();

            // Both outcomes open the main screen
            startActivity(connected ? new Intent(getApplicationContext(), MainActivity.class) : new Intent(getApplicationContext(), MainActivity.class));
        }, 1000);
    }
}
