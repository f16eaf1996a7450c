// Stand-in for RxHttp's CookieStore: cookies kept in memory and in one file per host under a directory.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CookieStore implements ICookieJar {

    private final File directory;
    private final Map<String, List<Cookie>> hosts = new HashMap<>();

    public CookieStore(File directory) {
        this.directory = directory;
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> live = new ArrayList<>();
        for (Cookie cookie : stored(url)) {
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) live.add(cookie);
        }
        return live;
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = stored(url);
        for (Cookie cookie : cookies) {
            kept.removeIf(old -> old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                    && old.path().equals(cookie.path()));
            kept.add(cookie);
        }
        List<String> lines = new ArrayList<>();
        for (Cookie cookie : kept) if (cookie.persistent()) lines.add(cookie.toString());
        try {
            directory.mkdirs();
            Files.write(new File(directory, url.host()).toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
            // the cookies stay in memory
        }
    }

    private List<Cookie> stored(HttpUrl url) {
        List<Cookie> cookies = hosts.get(url.host());
        if (cookies == null) {
            cookies = new ArrayList<>();
            File file = new File(directory, url.host());
            try {
                if (file.exists()) {
                    for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                        Cookie cookie = Cookie.parse(url, line);
                        if (cookie != null) cookies.add(cookie);
                    }
                }
            } catch (IOException ignored) {
                // start with no cookies
            }
            hosts.put(url.host(), cookies);
        }
        return cookies;
    }
}
