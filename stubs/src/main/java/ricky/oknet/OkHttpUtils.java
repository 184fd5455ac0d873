/** Replacement for the OKNet (ricky.oknet) HTTP library: the configured client, over okhttp3. */
package ricky.oknet;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ricky.oknet.cookie.store.CookieStore;
import ricky.oknet.request.GetRequest;

/**
 * Holds the base url, timeouts, cookie store and debug flags, and builds the okhttp client from
 * them. Results are delivered through a main-thread handler.
 */
public class OkHttpUtils {

    private static final long DEFAULT_TIMEOUT_MS = 60000;

    private static Application context;
    private static volatile OkHttpUtils instance;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private OkHttpClient okHttpClient;
    private String baseUrl;
    private boolean debug;
    private boolean logException;
    private String tag = "OKNet";
    private long connectTimeout = DEFAULT_TIMEOUT_MS;
    private long readTimeout = DEFAULT_TIMEOUT_MS;
    private long writeTimeout = DEFAULT_TIMEOUT_MS;
    private CookieStore cookieStore;

    private OkHttpUtils() {
    }

    /** Keeps the application context (used by the cookie store). */
    public static void init(Application app) {
        context = app;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    /** A GET request of an absolute url. */
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public Context getContext() {
        if (context == null) {
            throw new IllegalStateException("call OkHttpUtils.init(Application) first");
        }
        return context;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public OkHttpUtils baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * @param debug log every request and its answer under the tag
     * @param logException print the stack trace of failures
     */
    public synchronized OkHttpUtils debug(boolean debug, boolean logException, String tag) {
        this.debug = debug;
        this.logException = logException;
        if (tag != null) {
            this.tag = tag;
        }
        okHttpClient = null;
        return this;
    }

    public boolean isLogException() {
        return logException;
    }

    public synchronized OkHttpUtils setConnectTimeout(int ms) {
        connectTimeout = ms;
        okHttpClient = null;
        return this;
    }

    public synchronized OkHttpUtils setReadTimeOut(int ms) {
        readTimeout = ms;
        okHttpClient = null;
        return this;
    }

    public synchronized OkHttpUtils setWriteTimeOut(int ms) {
        writeTimeout = ms;
        okHttpClient = null;
        return this;
    }

    public synchronized OkHttpUtils setCookieStore(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
        okHttpClient = null;
        return this;
    }

    public CookieStore getCookieStore() {
        return cookieStore;
    }

    /** The client for the current settings. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            final CookieStore store = cookieStore;
            if (store != null) {
                builder.cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        store.saveCookies(url, cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = store.loadCookies(url);
                        return cookies != null ? cookies : Collections.<Cookie>emptyList();
                    }
                });
            }
            if (debug) {
                final String logTag = tag;
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        long start = System.nanoTime();
                        Log.d(logTag, "--> " + request.method() + " " + request.url());
                        Response response = chain.proceed(request);
                        Log.d(logTag, "<-- " + response.code() + " " + request.url() + " ("
                                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                        return response;
                    }
                });
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }
}
