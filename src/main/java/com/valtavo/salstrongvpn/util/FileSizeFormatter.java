/*
 * Turns byte counts into text, either as whole megabytes or with a unit prefix.
 */
package com.valtavo.salstrongvpn.util;

import java.util.Locale;

public class FileSizeFormatter {
    public static String formatMegabytes(long bytes) {
        // Rounds to a whole number, so 1572864 bytes is 1.5 MB and prints as 2.
        return String.format(Locale.getDefault(), "%.0f", (bytes / 1024.0d) / 1024.0d);
    }

    // si selects decimal units (1000) instead of binary units (1024)
    public static String formatSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        double value = bytes;
        double base = unit;
        // The exponent picks the prefix: with si false, 1536 bytes gives log(1536)/log(1024) ≈
        // 1.06, so the exponent is 1, the prefix is Ki and the result is "1.5 KiB".
        int exponent = (int) (Math.log(value) / Math.log(base));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exponent - 1) + (si ? "" : "i");
        return String.format(Locale.ENGLISH, "%.1f %sB", value / Math.pow(base, exponent), prefix);
    }
}
