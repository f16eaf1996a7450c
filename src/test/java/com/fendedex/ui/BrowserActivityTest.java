/*
 * Checks BrowserActivity when it is opened with type "jump" and a "key" extra. A key that is an
 * address is loaded as given, and any other text is put into the search_url template. The tests
 * also check that the WebViewClient blocks listed ad hosts and that starting a download toasts
 * that a task was added. App.recordsDao is closed after each test so that the records database
 * does not stay open into the next one.
 */
package com.fendedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.backend.Backend;
import com.fendedex.widget.Browser.AdBlock;
import com.fendedex.widget.Browser.NinjaDownloadListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /**
     * Builds the activity through its full setup so that the key is loaded by the time it returns.
     */
    private static BrowserActivity open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("type", "jump").putExtra("key", key);
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    @After
    public void closeTheRecords() {
        App.recordsDao.close();
    }

    @Test
    public void loadsTheAddressOrSearchesTheWordsAndBlocksTheListedAdHosts() {
        // An address under base_url must reach the WebView unchanged.
        String page = RuntimeEnvironment.getApplication().getString(R.string.base_url) + "page/privacy";
        WebView webView = open(page).findViewById(R.id.webView);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        // Text containing a space is not an address, so it is percent-encoded, with the space
        // written as +, and put where the template has %s.
        WebView searched = open("守株 待兔").findViewById(R.id.webView);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.search_url)
                .replace("%s", "%E5%AE%88%E6%A0%AA+%E5%BE%85%E5%85%94"), shadowOf(searched).getLastLoadedUrl());

        // The blocked-host list fills asynchronously, so the test waits until the listed host is
        // present before it checks interception.
        Backend.await(() -> AdBlock.getBlockedHosts().contains("googlesyndication.com"));
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A subdomain of a listed host gets a non-null response, which stops the WebView from
        // fetching it. The app's own page gets null, so the WebView loads it normally.
        assertNotNull(client.shouldInterceptRequest(webView, "https://www.googlesyndication.com/pagead/show_ads.js"));
        assertNull(client.shouldInterceptRequest(webView, page));
    }

    @Test
    public void aDownloadLinkToastsItsTask() {
        String site = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        BrowserActivity activity = open(site);
        DownloadListener listener = shadowOf((WebView) activity.findViewById(R.id.webView)).getDownloadListener();

        // An APK link with empty user agent, disposition and content-length fields still adds a
        // download task.
        listener.onDownloadStart(site + "files/game.apk", "", "", "application/vnd.android.package-archive", 1024);
        assertEquals(activity.getString(R.string.added_download_task), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadOfTheSiteItselfToastsItsTaskToo() {
        String site = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        // The listener built directly on the application context also toasts when the download URL
        // is the site root itself.
        new NinjaDownloadListener(RuntimeEnvironment.getApplication()).onDownloadStart(site, "", "", "application/octet-stream", 1024);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.added_download_task), ShadowToast.getTextOfLatestToast());
    }
}
