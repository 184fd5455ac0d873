/** Stand-in for the Tencent Bugly crash-reporting SDK: crash reporting is a service not rebuilt here, so nothing is reported. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private CrashReport() {
    }

    /** Does nothing: no reporting thread is started and nothing is sent. */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
