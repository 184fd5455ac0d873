/*
 * Static logging calls that forward debug, info and error messages to android.util.Log only while
 * LogEnable is true; otherwise each call does nothing.
 */
package com.qualario.comments.util;

import android.util.Log;

/**
 * Log wrapper: nothing is logged unless LogEnable is set.
 */
public class L {

    /**
     * Read on every call, so changing it at runtime affects all later log calls.
     */
    public static boolean LogEnable = false;

    public static void d(String tag, String msg) {
        if (LogEnable) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (LogEnable) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LogEnable) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (LogEnable) {
            Log.e(tag, msg, tr);
        }
    }
}
