/*
 * Casts findViewById's result, unchecked, to whatever view type the caller assigns it to.
 */
package com.evtedor.gamelife.util.normal;

import android.view.View;

/**
 * Generic findViewById.
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
