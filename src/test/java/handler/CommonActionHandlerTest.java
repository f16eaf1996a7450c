/*
 * Tests what CommonActionHandler does on an ad click in Robolectric, by kind of ad: an installed
 * app opens by deeplink or by package, a download ad fetches its APK from the backend and starts
 * the installer, a package the backend refuses fails the download, and a landing-page ad opens
 * WebViewActivity. The handler reports each step to the listener given in setUp, which collects
 * the events in order so tests can assert the exact sequence.
 */
package handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import api.model.ad.AdInfo;
import api.util.StorageUtils;
import api.util.track.AdTrackEvent;

import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.fendedex.download.Downloads;
import com.miui.zeus.mimo.sdk.view.WebViewActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonActionHandlerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A thread-safe list, so the waits below can read it while the listener adds events.
     */
    private final List<AdTrackEvent> events = new CopyOnWriteArrayList<>();
    private CommonActionHandler<AdInfo> handler;

    @Before
    public void setUp() {
        Downloads.restart();
        handler = new CommonActionHandler<>(app, (event, ad) -> events.add(event));
    }

    @After
    public void tearDown() {
        // Each test's handler is destroyed after it.
        handler.destroy();
    }

    private static AdInfo appAd(String packageName) {
        AdInfo ad = new AdInfo();
        ad.id = "ad-" + packageName;
        // An app download ad with a package name and no URLs.
        ad.appDownloadAd = true;
        ad.packageName = packageName;
        return ad;
    }

    private Intent nextStarted() {
        // The lambda cannot assign a local, so the intent goes into an array slot; it is kept on
        // the poll that finds it because taking an intent removes it from the queue.
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void installedAppOpensByDeeplinkOrByPackage() {
        // Returns the component the package launch is expected to start.
        ComponentName main = Downloads.installApp("com.example.game", "game");
        AdInfo linked = appAd("com.example.game");
        linked.deeplink = "game://level/3";
        // With a deeplink, the opened intent carries the link as data and is limited to the ad's
        // package.
        handler.onAdClick(linked);
        Intent opened = nextStarted();
        assertEquals(Uri.parse("game://level/3"), opened.getData());
        assertEquals("com.example.game", opened.getPackage());
        Backend.await(() -> events.contains(AdTrackEvent.APP_LAUNCH_SUCCESS_DEEPLINK));

        events.clear();
        handler.onAdClick(appAd("com.example.game"));
        // Without a deeplink, the app's launch component is started.
        assertEquals(main, nextStarted().getComponent());
        Backend.await(() -> events.contains(AdTrackEvent.APP_LAUNCH_SUCCESS_PACKAGENAME));
    }

    @Test
    public void downloadAdDownloadsFromTheStoreAndHandsItToTheInstaller() throws Exception {
        BackendStandIn backend = Backend.start();
        try {
            // The package is not installed, so the click downloads it.
            handler.onAdClick(appAd("com.example.shop"));
            Intent install = nextStarted();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The APK is handed over through the app's file provider, not as a file path.
            assertEquals("com.dd.words.fileprovider", install.getData().getAuthority());
            // The exact events and their order, with nothing else reported.
            assertEquals(Arrays.asList(AdTrackEvent.APP_START_DOWNLOAD, AdTrackEvent.APP_DOWNLOAD_SUCCESS,
                    AdTrackEvent.APP_INSTALL_START), events);
            // The file name is the ad id plus .apk, here "ad-com.example.shop.apk".
            File apk = new File(StorageUtils.getDownloadDir(app), "ad-com.example.shop.apk");
            assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("com.example.shop part 0\n"));

            Downloads.installApp("com.example.shop", "shop");
            // The package-added broadcast is delivered only when the main looper runs, so it is
            // idled before checking the fourth event.
            app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.shop")));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(AdTrackEvent.APP_INSTALL_SUCCESS, events.get(3));
            // After a successful install the downloaded APK is removed.
            Backend.await(() -> !apk.exists());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void downloadAdWithAPlainDownloadUrlDownloadsRatherThanOpeningItsPage() throws Exception {
        BackendStandIn backend = Backend.start();
        try {
            AdInfo ad = appAd("com.example.shop");
            ad.downloadUrl = "https://cdn.example/shop.apk";
            ad.landingPageUrl = "https://shop.example/app";
            // With both a download URL and a landing page, an app download ad starts a download.
            handler.onAdClick(ad);
            assertEquals("application/vnd.android.package-archive", nextStarted().getType());
            assertEquals(AdTrackEvent.APP_START_DOWNLOAD, events.get(0));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aDownloadTheStoreRefusesIsReportedAndInstallsNothing() throws Exception {
        BackendStandIn backend = Backend.start();
        try {
            handler.onAdClick(appAd("unknown"));
            // The backend refuses this package, so only the start and the failure are reported.
            Backend.await(() -> events.contains(AdTrackEvent.APP_DOWNLOAD_FAIL));
            assertEquals(Arrays.asList(AdTrackEvent.APP_START_DOWNLOAD, AdTrackEvent.APP_DOWNLOAD_FAIL), events);
            // The failure leaves the installer unstarted.
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void landingPageAdOpensItsPage() {
        AdInfo ad = new AdInfo();
        ad.landingPageUrl = "https://shop.example/sale";
        ad.passBack = "pb-1";
        // Not an app download ad, so its landing page is opened.
        handler.onAdClick(ad);
        Intent page = nextStarted();
        assertEquals(new ComponentName(app, WebViewActivity.class), page.getComponent());
        assertEquals("https://shop.example/sale", page.getStringExtra("url"));
        // The page gets the URL and the passBack value as string extras.
        assertEquals("pb-1", page.getStringExtra("passBack"));
        assertEquals(Arrays.asList(AdTrackEvent.APP_H5_LAUNCH_START), events);
    }
}
