/*
 * Shows the bundled privacy policy page in a WebView, with a back control and a banner ad.
 * onCreate inflates the layout first, because the back control, the WebView and the ad view are
 * all looked up in it. It then copies the policy asset into the cache directory if no copy exists,
 * loads the page and finally requests the ad.
 */
package com.valtavo.salstrongvpn.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valtavo.salstrongvpn.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class privacyActivity extends AppCompatActivity {
    AdView adView;
    private AdRequest adRequest;

    /**
     * Needs the inflated layout, since it looks up the banner view; each call shows the banner and
     * sends a new request.
     */
    private void loadAd() {
        this.adView = findViewById(R.id.admob_adview);
        this.adView.setVisibility(View.VISIBLE);
        this.adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(this.adRequest);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_privacy);
        findViewById(R.id.ll_about_back).setOnClickListener(view -> {
                finish();
                // Called right after finish so the closing screen slides out to the right.
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
        });
        WebView webView = findViewById(R.id.webView);
        // Copy the bundled privacy policy into the cache directory once
        File file = new File(getCacheDir() + "/privacy_policy.html");
        if (!file.exists()) {
            try (InputStream stream = getAssets().open("privacy_policy.html")) {
                byte[] bytes = new byte[stream.available()];
                stream.read(bytes);
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    fileOutputStream.write(bytes);
                }
            } catch (Exception e) {
                // Any read or write failure closes the streams, is rethrown unchecked and ends onCreate.
                throw new RuntimeException(e);
            }
        }
        // The page is read from the packaged assets through the android_asset URL.
        webView.loadUrl("file:///android_asset/privacy_policy.html");
        loadAd();
    }
}
