/*
 * Converts a dp value into whole pixels using the context's display metrics, rounding to the
 * nearest integer.
 */
package com.evtedor.gamelife.widget.materialedittext;

import android.content.Context;
import android.util.TypedValue;

class Density {
    public static int dp2px(Context context, float value) {
        float v = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,value,context.getResources().getDisplayMetrics());

        return Math.round(v);
    }
}
