/*
 * Formats a positive byte count as a readable size with 1024-based units from B to TB, using the
 * largest unit the value reaches.
 */
package com.zenbetor.berau.hse.util;

import java.text.DecimalFormat;

public class SizeUtil {
    private static final long K = 1024;
    private static final long M = K * K;
    private static final long G = M * K;
    private static final long T = G * K;

    public static String convertToStringRepresentation(final long value){
        final long[] dividers = new long[] { T, G, M, K, 1 };
        final String[] units = new String[] { "TB", "GB", "MB", "KB", "B" };
        // Zero and negative sizes are rejected, so the loop always finds a divider because the
        // last one is 1.
        if(value < 1)
            throw new IllegalArgumentException("Invalid file size: " + value);
        String result = null;
        for(int i = 0; i < dividers.length; i++){
            final long divider = dividers[i];
            if(value >= divider){
                // Dividers are tried largest first; 1536 skips T, G and M and gives 1536/1024 =
                // 1.5, shown as "1.5 KB".
                result = format(value, divider, units[i]);
                break;
            }
        }
        return result;
    }

    private static String format(final long value,
                                 final long divider,
                                 final String unit){
        final double result =
                divider > 1 ? (double) value / (double) divider : (double) value;
        // Keeps at most one decimal digit and adds grouping separators; 500 with divider 1 gives
        // "500 B".
        return new DecimalFormat("#,##0.#").format(result) + " " + unit;
    }
}
