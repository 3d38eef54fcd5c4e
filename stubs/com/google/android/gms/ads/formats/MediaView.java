package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for AdMob's media view: it shows the ad's image, if any. */
public class MediaView extends ImageView {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(UnifiedNativeAd.Image mediaContent) {
        setImageDrawable(mediaContent == null ? null : mediaContent.getDrawable());
    }
}
