/*
 * Shows a screen that asks the user to rate the app. On open, the views slide in, with the submit
 * button and the lower text held back 500 and 1000 ms, and a banner ad loads. Tapping the
 * animation or the submit button saves "rate" as "true" in the "settings_data" preferences, closes
 * this screen and opens the app's store listing. If no app can handle the market link, it opens
 * the store's web page instead. The system back button and the back row both close the screen with
 * the same slide.
 */
package com.valtavo.salstrongvpn.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valtavo.salstrongvpn.R;

public class ReviewActivity extends Activity {

    private AdRequest adRequest;
    AdView adView;

    /**
     * Called right after setContentView, because admob_adview has to be found in activity_review.
     */
    private void initAdView() {
        adView = findViewById(R.id.admob_adview);
        adView.setVisibility(View.VISIBLE);

        adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * viewId must exist in the current layout, or findViewById returns null and this throws. With
     * visible false, the view is hidden but still animated, and keeps its space.
     */
    public void animateViewIn(Context context, int viewId, int animId, boolean visible) {
        View view = findViewById(viewId);
        // Setting the visibility first lets the view show while its animation plays.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, animId);
        view.startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);

        initAdView();

        LinearLayout mBackBtn = findViewById(R.id.ll_about_back);
        LottieAnimationView mRate = findViewById(R.id.la_review);
        Button mSubmitBtn = findViewById(R.id.btn_review_submit);

        animateViewIn(this, R.id.la_review, R.anim.slide_up_800, true);
        animateViewIn(this, R.id.ll_about_back, R.anim.anim_slide_down, true);
        animateViewIn(this, R.id.tv_review_title, R.anim.slide_up_800, true);
        animateViewIn(this, R.id.tv_review_sup, R.anim.slide_up_800, true);
        // A Handler built without arguments uses the current thread's looper, which here is the
        // main thread, so both delayed animations run on the UI thread. The button starts at 500
        // ms and tv_review_sub at 1000 ms.
        new Handler().postDelayed(() -> animateViewIn(
                ReviewActivity.this, R.id.btn_review_submit, R.anim.slide_up_800, true), 500);
        new Handler().postDelayed(() -> animateViewIn(
                ReviewActivity.this, R.id.tv_review_sub, R.anim.slide_up_800, true), 1000);

        mBackBtn.setOnClickListener(v ->  {
            finish();
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
        });

        // The flag is stored as the string "true", not as a boolean, so code reading it from
        // "settings_data" has to use getString.
        mRate.setOnClickListener(v -> {
            SharedPreferences sharedPreferences =
                    ReviewActivity.this.getSharedPreferences("settings_data", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("rate", "true");
            editor.apply();
            // Because this screen is finished first, coming back from the store shows the previous
            // screen rather than this one.
            finish();
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
            try {
                Intent rateApp = new Intent(Intent.ACTION_VIEW);
                rateApp.setData(Uri.parse("market://details?id=com.valtavo.salstrongvpn"));
                startActivity(rateApp);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.valtavo.salstrongvpn")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Repeats the animation tap step for step, so both lead to the same store page.
        mSubmitBtn.setOnClickListener(v -> {
            SharedPreferences sharedPreferences =
                    ReviewActivity.this.getSharedPreferences("settings_data", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("rate", "true");
            editor.apply();
            finish();
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
            try {
                Intent rateApp = new Intent(Intent.ACTION_VIEW);
                rateApp.setData(Uri.parse("market://details?id=com.valtavo.salstrongvpn"));
                startActivity(rateApp);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.valtavo.salstrongvpn")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
