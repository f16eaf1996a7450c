/*
 * Holds cookie rules in the same shape as the ad-block lists. Hosts come from the cookieHosts.txt
 * asset, loaded on a background thread that starts only when the shared set is empty. Keywords are
 * reloaded from RecordAction on each construction. containsCookieKeyword matches URLs against
 * those keywords, and getCookieHosts exposes the host set. All collections are static, so every
 * instance sees the same data.
 */
package com.fendedex.widget.Browser;

import android.content.Context;
import android.content.res.AssetManager;

import com.fendedex.RecordAction;
import com.fendedex.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Cookie {

    public static final Locale defaultLocale = Locale.getDefault();
    public final Context context;
    public static final Set<String> cookieHosts = new HashSet<>();
    public static final List<String> cookieKeywords = new ArrayList<>();

    public Cookie(Context context) {
        this.context = context;
        if (Cookie.cookieHosts.isEmpty()) {
            loadHosts(context);
        }
        loadKeywords(context);
    }

    // get locale for parsing hosts files
    public static Locale getLocale() {
        return defaultLocale;
    }

    public static Set getCookieHosts() {
        return cookieHosts;
    }

    /**
     * Replaces the keyword list under the class lock by clearing it and adding the stored cookie
     * keywords.
     */
    public synchronized static void loadKeywords(Context context) {
        RecordAction action = new RecordAction();
        action.open(false);
        cookieKeywords.clear();
        cookieKeywords.addAll(action.listCookieKeywords());
        action.close();
    }

    public static void loadHosts(final Context context) {
        // Read the cookie hosts list from the assets in the background.
        Thread hostThread = new Thread(new Runnable() {
            @Override
            public void run() {
                AssetManager am = context.getAssets();
                try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open("cookieHosts.txt")))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        // Each line of the asset is added lowercased as one host entry.
                        getCookieHosts().add(line.toLowerCase(getLocale()));
                    }
                } catch (IOException e) {

                    Logger.log("Error loading hosts" + e.getLocalizedMessage());
                }
            }
        });
        hostThread.start();
    }

    /**
     * Case-sensitive substring match of the URL against each keyword. It returns false when no
     * keywords are loaded.
     */
    public boolean containsCookieKeyword(String url) {
        for (String keyword : cookieKeywords) {
            if (url.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
