package com.evtedor.gamelife.util.normal;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Free and total size of the storage the videos are saved on, and size formatting.
 */
public class FileSizeUtil {

    /**
     * Free bytes of the external storage (the app's files dir when none is mounted).
     */
    public static long getAvailableMemory(Context context) {
        StatFs stat = new StatFs(storageDir(context).getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /**
     * Total bytes of the external storage (the app's files dir when none is mounted).
     */
    public static long getTotalMemorySize(Context context) {
        StatFs stat = new StatFs(storageDir(context).getPath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    /**
     * Human readable size: "350M", "1.2G" when isShort, otherwise "350.00MB", "1.20GB".
     */
    public static String formatFileSize(long size, boolean isShort) {
        String[] units = isShort ? new String[]{"B", "K", "M", "G", "T"} : new String[]{"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        String pattern = isShort ? (value < 10 && unit > 0 ? "0.#" : "0") : "0.00";
        return new DecimalFormat(pattern).format(value) + units[unit];
    }

    private static File storageDir(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory();
        }
        return context.getFilesDir();
    }
}
