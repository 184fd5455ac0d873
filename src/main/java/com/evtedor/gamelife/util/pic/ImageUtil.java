/*
 * Each load first records the requested source for its view in a weak map. URLs are fetched by one
 * shared okhttp client and decoded on the callback thread, while local files are decoded on a new
 * thread. The bitmap is then posted to the main thread, which sets it only if the view's recorded
 * source is still that same object, so a newer request wins, including one that cleared the view.
 * Fetch, HTTP and decode failures leave the view as it was.
 */
package com.evtedor.gamelife.util.pic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.evtedor.gamelife.R;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads images into ImageViews: the URL is fetched with okhttp off the main thread, decoded with
 * BitmapFactory (down-sampled to the size preset) and set on the main thread. An empty URL clears
 * the view. When a view is asked for another image before the first arrives, the late one is
 * dropped (recycled list rows).
 */
public class ImageUtil {

    /**
     * Size presets: the longest side the image is decoded to. NODETAIL keeps the full image.
     */
    public enum ImageSize {
        /**
         * Each value is the longest side in px that down-sampling aims for; 0 turns sampling off.
         */
        Default(720), Small(200), Medium(400), SCHeight(1920), NODETAIL(0);

        final int maxSide;

        ImageSize(int maxSide) {
            this.maxSide = maxSide;
        }
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The source each view waits for, so an older answer does not overwrite a newer one. */
    private static final Map<ImageView, Object> PENDING = new WeakHashMap<>();

    public static void loadImg(ImageView view, String url, ImageSize size) {
        load(view, url, size.maxSide, false);
    }

    /**
     * A local file, e.g. a cropped avatar.
     */
    public static void loadImg(final ImageView view, final File file) {
        synchronized (PENDING) {
            // The File object itself is stored, so show matches it by reference.
            PENDING.put(view, file);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread at the Default preset. A null bitmap means nothing is
                // shown and the map entry stays.
                Bitmap bitmap = decode(file.getAbsolutePath(), ImageSize.Default.maxSide);
                show(view, file, bitmap, false);
            }
        }).start();
    }

    /**
     * An avatar; an empty or blank URL shows the default head (the app icon).
     */
    public static void loadImgHead(ImageView view, String url) {
        load(view, url, ImageSize.Small.maxSide, false);
        // load has already cleared the view for an empty source, and the launcher icon replaces
        // that. A non-empty URL is fetched as usual.
        if (view != null && TextUtils.isEmpty(url == null ? "" : url.trim())) {
            view.setImageResource(R.mipmap.ic_launcher);
        }
    }

    /**
     * A round image.
     */
    public static void loadImgRould(ImageView view, String url) {
        load(view, url, ImageSize.Small.maxSide, true);
    }

    /**
     * A round image.
     */
    public static void loadImgRound(ImageView view, String url) {
        load(view, url, ImageSize.Small.maxSide, true);
    }

    /**
     * A round image.
     */
    public static void loadRoundImg(ImageView view, String url) {
        load(view, url, ImageSize.Small.maxSide, true);
    }

    /**
     * The full-size image.
     */
    public static void loadFullImage(ImageView view, String url) {
        load(view, url, ImageSize.NODETAIL.maxSide, false);
    }

    private static void load(final ImageView view, String url, final int maxSide, final boolean round) {
        if (view == null) {
            return;
        }
        final String source = url == null ? "" : url.trim();
        synchronized (PENDING) {
            // Recorded before the empty check, so that an answer still in flight for an older URL
            // is dropped after a clear.
            PENDING.put(view, source);
        }
        if (TextUtils.isEmpty(source)) {
            view.setImageDrawable(null);
            return;
        }
        Request request;
        try {
            // okhttp's builder throws IllegalArgumentException on a URL it cannot parse, such as
            // one without an http or https scheme. In that case the view is cleared instead.
            request = new Request.Builder().url(source).build();
        } catch (IllegalArgumentException e) {
            view.setImageDrawable(null);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            // Network failures are ignored, and the view keeps its previous image.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    byte[] bytes = response.body().bytes();
                    // Decoding happens here on okhttp's background thread, not on the main thread.
                    show(view, source, decode(bytes, maxSide), round);
                } finally {
                    // Closing in finally releases the response on every path, including the
                    // unsuccessful-status return.
                    response.close();
                }
            }
        });
    }

    private static void show(final ImageView view, final Object source, final Bitmap bitmap, final boolean round) {
        if (bitmap == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                synchronized (PENDING) {
                    // Identity check: if a later request for this view recorded another source
                    // object, this stale bitmap is dropped.
                    if (PENDING.get(view) != source) {
                        return;
                    }
                    // Removing the entry means a duplicate answer for the same source finds null
                    // and is dropped too.
                    PENDING.remove(view);
                }
                if (round) {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
                    drawable.setCircular(true);
                    view.setImageDrawable(drawable);
                } else {
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * The first pass reads only the bounds; the second decodes with the sample size derived from
     * them.
     */
    private static Bitmap decode(byte[] bytes, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = sampleSize(options, maxSide);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    private static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, maxSide);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int sampleSize(BitmapFactory.Options options, int maxSide) {
        int sample = 1;
        if (maxSide > 0) {
            // Doubles while the halved side would still reach maxSide. Example: 3000x2000 with 720
            // gives 2 (1500), then 4 (750), then stops since 375 < 720, so the sample is 4 and the
            // image decodes to about 750x500.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
                sample *= 2;
            }
        }
        return sample;
    }
}
