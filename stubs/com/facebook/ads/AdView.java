package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Audience Network's banner: a load answers later on the main looper, to the listener
 * set by then; with a placement id it shows a plain blue bar, with an empty one it errs. A destroyed
 * banner answers nothing.
 */
public class AdView extends TextView implements Ad {
    private final String placementId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || adListener == null) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                adListener.onError(this, new AdError("No placement id"));
                return;
            }
            setText("Ad " + placementId);
            setGravity(Gravity.CENTER);
            setBackgroundColor(Color.rgb(59, 89, 152));
            setTextColor(Color.WHITE);
            adListener.onAdLoaded(this);
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
