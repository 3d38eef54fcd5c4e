package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for the FabSpeedDial library's view: a plain container, as the main layout needs it. */
public class FabSpeedDial extends LinearLayout {
    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
