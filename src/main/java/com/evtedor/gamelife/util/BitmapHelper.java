package com.evtedor.gamelife.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Makes a smaller JPEG copy of a picked photo for upload.
 */
public class BitmapHelper {

    /** Longest side of the copy, in px. */
    private static final int MAX_SIDE = 800;
    private static final int QUALITY = 80;

    /**
     * Decodes the image at srcPath, scales it down to at most 800 px on its longest side and
     * writes it as a JPEG named newName + ".jpg" under Constant.picUploadTmpPath (on the external
     * storage, or in the cache dir when none is mounted).
     *
     * @return the new file's path, or "" when the image cannot be read or written
     */
    public static String Bitmap2NewFile(Activity activity, String srcPath, String newName) {
        OutputStream out = null;
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcPath, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(srcPath, options);
            if (bitmap == null) {
                return "";
            }
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (side > MAX_SIDE) {
                float scale = (float) MAX_SIDE / side;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }
            File dir = new File(baseDir(activity), Constant.picUploadTmpPath);
            if (!dir.exists() && !dir.mkdirs()) {
                return "";
            }
            File target = new File(dir, newName + ".jpg");
            out = new FileOutputStream(target);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                return "";
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    private static File baseDir(Activity activity) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory();
        }
        return activity.getCacheDir();
    }
}
