package http.cookie;

import java.util.List;

import okhttp3.HttpUrl;

import rxhttp.wrapper.cookie.ICookieJar;

// 转发到 ICookieJar 的读取/保存 Cookie 方法
public final class CookieJarKt {

    public static List loadCookies(ICookieJar recv, HttpUrl url) {
        // Returns recv.loadCookie(url) unchanged.
        return recv.loadCookie(url);
    }

    public static void saveCookies(ICookieJar recv, HttpUrl url, List cookies) {
        // Forwards the arguments to recv.saveCookie unchanged and adds no checks of its own.
        recv.saveCookie(url, cookies);
    }
}
