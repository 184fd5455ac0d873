/** Replacement for the OKNet (ricky.oknet) HTTP library: where the client keeps its cookies. */
package ricky.oknet.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie storage used by the client's cookie jar.
 */
public interface CookieStore {

    /** Keeps the cookies a response to the url set. */
    void saveCookies(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies that match the url. */
    List<Cookie> loadCookies(HttpUrl url);

    /** Forgets every cookie. */
    boolean removeAllCookie();
}
