/*
 * Decides whether a resource URL should be blocked: by its host, checked against a set read line
 * by line from the bundled hosts.txt asset, and by substring match against keywords read through
 * RecordAction. Both collections are static and shared by every instance. The constructor starts
 * the host load only when the shared set is empty, and that load runs on a background thread, so
 * checks made before it finishes see a partial or empty set. Keywords are reloaded synchronously
 * on every construction.
 */
package com.fendedex.widget.Browser;

import android.content.Context;
import android.content.res.AssetManager;

import com.fendedex.RecordAction;
import com.fendedex.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AdBlock {

    public static final Locale defaultLocale = Locale.getDefault();
    public final Context context;
    /**
     * Wrapped as a synchronized set because the loader thread adds entries while isBlockedHost
     * reads from other threads.
     */
    public static final Set<String> blockedHosts = Collections.synchronizedSet(new HashSet<>());
    public static final List<String> blockedKeywords = new ArrayList<>();

    public AdBlock(Context context) {
        this.context = context;
        if (AdBlock.blockedHosts.isEmpty()) {
            loadHosts(context);
        }
        loadKeywords(context);
    }

    // get locale for parsing adblock hosts files
    public static Locale getLocale() {
        return defaultLocale;
    }

    public static Set getBlockedHosts() {
        return blockedHosts;
    }

    public static String extractHost(String url) throws URISyntaxException {
        url = url.toLowerCase(getLocale());
        // Cut everything from the first '/' after the scheme part before extracting the host.
        int hostIndex = url.indexOf('/', 8);
        if (hostIndex != -1) {
            url = url.substring(0, hostIndex);
        }
        String host = new URI(url).getHost();
        // With no scheme the URI has no host, so the cut string itself is used as the host.
        if (host == null) {
            host = url;
        } else {
            if (host.startsWith("www.")) {
                host = host.substring(4);
            }
        }
        return host;
    }

    /**
     * Clears and refills the list under the class lock, so two concurrent reloads don't interleave
     * their entries.
     */
    public synchronized static void loadKeywords(Context context) {
        RecordAction action = new RecordAction();
        action.open(false);
        blockedKeywords.clear();
        blockedKeywords.addAll(action.listAdBlockKeywords());
        action.close();
    }

    public static void loadHosts(final Context context) {
        // Read the hosts list from the assets in the background.
        Thread hostThread = new Thread(new Runnable() {
            @Override
            public void run() {
                AssetManager am = context.getAssets();
                try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open("hosts.txt")))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        // Each raw line is stored lowercased as one host, with no trimming or
                        // parsing of other syntax.
                        getBlockedHosts().add(line.toLowerCase(getLocale()));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger.log("Error loading hosts" + e.getLocalizedMessage());
                }
            }
        });
        hostThread.start();
    }

    /**
     * Checks if the host of this resource is in the blocked hosts set.
     *
     * @param url The resource URL.
     * @return True if its host is in the set.
     */
    public boolean isBlockedHost(String url) {
        // Do nothing for invalid hosts.
        String host;
        try {
            host = extractHost(url);
        } catch (URISyntaxException e) {
            // A URL that cannot be parsed counts as not blocked.
            return false;
        }
        return getBlockedHosts().contains(host.toLowerCase(getLocale()));
    }

    /**
     * Case-sensitive substring test of the whole URL against each keyword. It returns true at the
     * first hit and false when the list is empty.
     */
    public boolean containsBlockedKeyword(String url) {
        for (String keyword : blockedKeywords) {
            if (url.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
