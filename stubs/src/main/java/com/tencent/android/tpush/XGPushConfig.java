/** Stand-in for the Tencent XG push SDK: push is a service not rebuilt here. */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    private static boolean debug;

    private XGPushConfig() {
    }

    /** Only remembers the flag. */
    public static void enableDebug(Context context, boolean debugMode) {
        debug = debugMode;
    }

    public static boolean isEnableDebug(Context context) {
        return debug;
    }
}
