// Stand-in for RxHttp's ICookieJar: an OkHttp CookieJar in terms of loadCookie/saveCookie.
package rxhttp.wrapper.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public interface ICookieJar extends CookieJar {

    List<Cookie> loadCookie(HttpUrl url);

    void saveCookie(HttpUrl url, List<Cookie> cookies);

    @Override
    default List<Cookie> loadForRequest(HttpUrl url) {
        return loadCookie(url);
    }

    @Override
    default void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        saveCookie(url, cookies);
    }
}
