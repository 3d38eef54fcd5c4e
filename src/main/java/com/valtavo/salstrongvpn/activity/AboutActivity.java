/*
 * Shows the about screen. The back row closes it, and the privacy and rate rows open their own
 * screens, each with a slide-from-left transition. After that it sets the version text and loads a
 * banner ad.
 */
package com.valtavo.salstrongvpn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valtavo.salstrongvpn.R;

public class AboutActivity extends AppCompatActivity {

    private AdRequest adRequest;
    AdView adView;

    /**
     * Runs at the end of onCreate, after setContentView, because findViewById only finds views in
     * the layout that is already set.
     */
    private void initAdView() {
        adView = findViewById(R.id.admob_adview);
        adView.setVisibility(View.VISIBLE);

        adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is activity_priv, so every id looked up below must exist in it. Otherwise
        // findViewById returns null and setting a listener throws.
        setContentView(R.layout.activity_priv);

        LinearLayout mBackBtn = findViewById(R.id.ll_about_back);
        mBackBtn.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_right);
        });
        LinearLayout priv = findViewById(R.id.ll_privacy);
        priv.setOnClickListener(v -> {
            Intent privacyIntent = new Intent(this, privacyActivity.class);
            startActivity(privacyIntent);
            // Calling this right after startActivity applies the slide to the screen that is
            // opening.
            overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_right);
        });
        LinearLayout rate = findViewById(R.id.ll_rate);
        rate.setOnClickListener(v -> {
            Intent reviewIntent = new Intent(this, ReviewActivity.class);
            startActivity(reviewIntent);
            overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_right);
        });

        TextView tvversion = findViewById(R.id.tvversion);
        tvversion.setText("Version : 2.2");

        initAdView();
    }
}
