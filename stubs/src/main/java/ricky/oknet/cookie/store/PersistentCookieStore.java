/** Replacement for the OKNet (ricky.oknet) HTTP library: cookies kept in SharedPreferences. */
package ricky.oknet.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import ricky.oknet.OkHttpUtils;

/**
 * Keeps cookies in memory and in the SharedPreferences file "oknet_cookies" (context from
 * {@link OkHttpUtils#init}), so they survive a restart. Each entry is the cookie's domain and its
 * Set-Cookie form.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS = "oknet_cookies";

    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new HashMap<>();

    public PersistentCookieStore() {
        prefs = OkHttpUtils.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    private static String keyOf(Cookie cookie) {
        return cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
    }

    private static String encode(Cookie cookie) {
        return cookie.domain() + "\n" + cookie.toString();
    }

    private static Cookie decode(String value) {
        int split = value.indexOf('\n');
        if (split < 0) {
            return null;
        }
        HttpUrl url = HttpUrl.parse("http://" + value.substring(0, split) + "/");
        return url == null ? null : Cookie.parse(url, value.substring(split + 1));
    }

    @Override
    public synchronized void saveCookies(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = prefs.edit();
        long now = System.currentTimeMillis();
        for (Cookie cookie : list) {
            String key = keyOf(cookie);
            if (cookie.expiresAt() < now) {
                cookies.remove(key);
                editor.remove(key);
            } else {
                cookies.put(key, cookie);
                editor.putString(key, encode(cookie));
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = null;
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> entry = it.next();
            Cookie cookie = entry.getValue();
            if (cookie.expiresAt() < now) {
                it.remove();
                if (editor == null) {
                    editor = prefs.edit();
                }
                editor.remove(entry.getKey());
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (editor != null) {
            editor.apply();
        }
        return result;
    }

    @Override
    public synchronized boolean removeAllCookie() {
        cookies.clear();
        prefs.edit().clear().apply();
        return true;
    }
}
