/*
 * Converts a dp value to pixels for the device by multiplying it by the display density and
 * rounding to the nearest int.
 */
package com.dalrania.rvhelpperlib.utils;

import android.content.Context;

/**
 * Density conversions.
 */
public class DensityUtils {

    /**
     * dp to px, rounded.
     */
    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // At density 1.5, 7 dp gives 10.5, which Math.round turns into 11.
        return Math.round(dpValue * scale);
    }
}
