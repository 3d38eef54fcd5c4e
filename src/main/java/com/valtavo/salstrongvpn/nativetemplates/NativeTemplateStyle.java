/*
 * Holds the styling for a native ad template: one overall background plus four text levels, each
 * with a background, a text size, a typeface and a text color. The getters only read the fields,
 * and the Builder can set nothing but the overall background. Every other field therefore keeps
 * its Java default: null for drawables and typefaces, and 0 for sizes and colors.
 */
package com.valtavo.salstrongvpn.nativetemplates;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {

    /**
     * Each level (primary, secondary, tertiary, quaternary) repeats the same four fields:
     * background, size, typeface and color.
     */
    private ColorDrawable primaryBackground;
    private float primarySize;
    private Typeface primaryTypeface;
    private int primaryColor;
    private ColorDrawable background;
    private ColorDrawable secondaryBackground;
    private float secondarySize;
    private Typeface secondaryTypeface;
    private int secondaryColor;
    private ColorDrawable tertiaryBackground;
    private float tertiarySize;
    private Typeface tertiaryTypeface;
    private int tertiaryColor;
    private ColorDrawable quaternaryBackground;
    private float quaternarySize;
    private Typeface quaternaryTypeface;
    private int quaternaryColor;

    public ColorDrawable getPrimaryBackground() {
        return primaryBackground;
    }

    public float getPrimarySize() {
        return primarySize;
    }

    public Typeface getPrimaryTypeface() {
        return primaryTypeface;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public ColorDrawable getBackground() {
        return background;
    }

    public ColorDrawable getSecondaryBackground() {
        return secondaryBackground;
    }

    public float getSecondarySize() {
        return secondarySize;
    }

    public Typeface getSecondaryTypeface() {
        return secondaryTypeface;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public ColorDrawable getTertiaryBackground() {
        return tertiaryBackground;
    }

    public float getTertiarySize() {
        return tertiarySize;
    }

    public Typeface getTertiaryTypeface() {
        return tertiaryTypeface;
    }

    public int getTertiaryColor() {
        return tertiaryColor;
    }

    public ColorDrawable getQuaternaryBackground() {
        return quaternaryBackground;
    }

    public float getQuaternarySize() {
        return quaternarySize;
    }

    public Typeface getQuaternaryTypeface() {
        return quaternaryTypeface;
    }

    public int getQuaternaryColor() {
        return quaternaryColor;
    }

    /**
     * Wraps one style created in the constructor; each setter writes into it and returns this, so
     * calls can be chained.
     */
    public static class Builder {
        private NativeTemplateStyle style;

        public Builder() {
            style = new NativeTemplateStyle();
        }

        /**
         * A null argument is stored as is, and getBackground then returns null.
         */
        public Builder setBackground(ColorDrawable colorDrawable) {
            style.background = colorDrawable;
            return this;
        }

        /**
         * Returns the same instance on every call, so a setBackground made after build also
         * changes styles already returned.
         */
        public NativeTemplateStyle build() {
            return style;
        }

    }
}
