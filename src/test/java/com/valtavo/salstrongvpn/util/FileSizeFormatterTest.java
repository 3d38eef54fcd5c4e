/*
 * Checks both size formats: rounding to whole megabytes, and one-decimal sizes in binary (1024) or
 * decimal (1000) steps, with plain bytes below the first step.
 */
package com.valtavo.salstrongvpn.util;

import static org.junit.Assert.assertEquals;


import org.junit.Test;

public class FileSizeFormatterTest {

    @Test
    public void megabytesAreRoundedToWholeMebibytes() {
        // 1572864 bytes is 1.5 × 1048576 and rounds up to 2, while 1000 bytes rounds down to 0.
        assertEquals("2", FileSizeFormatter.formatMegabytes(1572864));
        assertEquals("0", FileSizeFormatter.formatMegabytes(1000));
    }

    @Test
    public void sizesUseBinaryOrDecimalUnits() {
        assertEquals("1.5 KiB", FileSizeFormatter.formatSize(1536, false));
        assertEquals("1.5 kB", FileSizeFormatter.formatSize(1500, true));
        assertEquals("2.0 MiB", FileSizeFormatter.formatSize(2L * 1024 * 1024, false));
        assertEquals("1000 B", FileSizeFormatter.formatSize(1000, false));
        assertEquals("999 B", FileSizeFormatter.formatSize(999, true));
    }
}
