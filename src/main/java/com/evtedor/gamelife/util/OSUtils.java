/*
 * Static device and app queries built on Android system services and the file system: process
 * names by pid, asset text, the SD card path, install checks, screen metrics and a per-device id.
 * Each method stands alone and keeps no state. getDeviceId and getUUID run identical code and
 * derive a UUID from three telephony and settings strings.
 */
package com.evtedor.gamelife.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.UUID;

public class OSUtils {
    // 获取当前进程名
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        // No list means no match, reported as null just like an unknown pid at the end.
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static String readFromAssets(String file, Context context) {
        String result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getAssets().open(file));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            // readLine strips line endings, so lines are joined with no separator; a file holding
            // the lines "a" and "b" gives "ab".
            while ((line = bufReader.readLine()) != null) {
                result += line;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any read failure discards partial text and returns an empty result.
            result = "";
        }
        return result;
    }

    public static boolean isPackageInstall(String packageName) {
        // Only checks whether a directory named after the package exists under /data/data.
        return new File("/data/data/" + packageName).exists();
    }

    //检查SD卡目录
    public static String getSdcardDir() {
        // Returns null unless external storage is mounted.
        if (Environment.getExternalStorageState()
                .equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * 检查App是否安装
     *
     * @param context     context
     * @param packagename packagename
     * @return resule
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An unknown package throws NameNotFoundException, which leaves packageInfo null and
        // yields false.
        return packageInfo != null;
    }

    /**
     * 获取屏幕尺寸信息
     *
     * @param mContext
     * @return
     */
    public static DisplayMetrics getScreenMetrics(Context mContext) {
        WindowManager winManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Fills a fresh DisplayMetrics from the window manager's default display.
        winManager.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 获取UUID
     *
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        final TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, androidId;
        // Concatenating with "" turns a null result into the text "null", so missing values still
        // hash instead of throwing.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = ""
                + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // High 64 bits come from the Android ID hash. Low 64 bits are the device-ID hash shifted
        // left 32 and OR'd with the SIM serial hash's own 32 bits.
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
        // Returned in the standard 36-character hex form; the same three inputs always give the
        // same id.
        return deviceUuid.toString();
    }

    /**
     * 获取UUID
     *
     * @param context
     * @return
     */
    public static String getUUID(Context context) {
        final TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, androidId;
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = ""
                + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The 0xffffffffL mask stops a negative serial hash from sign-extending over the device
        // hash; e.g. a hash of -1 becomes 0x00000000ffffffff, not all ones.
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
        return deviceUuid.toString();
    }


}
