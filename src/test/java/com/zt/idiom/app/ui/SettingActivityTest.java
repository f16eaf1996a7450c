/*
 * Drives SettingActivity and the about screen in Robolectric, against a backend started for each
 * test: the bind label, the cache size and clearing it, the update check with its install, the
 * about pages' URLs, unbinding WeChat, and a request refused for an expired login. Each test opens
 * settings from a plain host through SchemeUtil.start and takes the started intent with
 * Screens.next, then clicks bound views and asserts texts, toasts, dialogs and started intents.
 */
package com.zt.idiom.app.ui;

import static com.zt.idiom.app.ui.Screens.currentGk;
import static com.zt.idiom.app.ui.Screens.dialog;
import static com.zt.idiom.app.ui.Screens.host;
import static com.zt.idiom.app.ui.Screens.login;
import static com.zt.idiom.app.ui.Screens.next;
import static com.zt.idiom.app.ui.Screens.text;
import static com.zt.idiom.app.ui.Screens.wechatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import api.util.StorageUtils;

import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.zt.idiom.lib_basic.component.SimpleBrowserActivity;
import com.zt.idiom.lib_basic.component.SimpleBrowserFragment;
import com.zt.idiom.lib_basic.utils.SPUtil;
import com.zt.idiom.lib_basic.utils.SchemeUtil;
import com.zt.idiom.library.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * A new backend for every test, stopped in tearDown.
     */
    private BackendStandIn backend;
    private Activity host;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
        host = host();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private SettingActivity open() {
        // The same extras the title bar passes, taken from Screens.currentGk.
        SchemeUtil.start(host, SettingActivity.class, currentGk(3));
        return next(host, SettingActivity.class);
    }

    private static void cache(int bytes) throws IOException {
        // Writes a zero-filled file of the given size into the app's cache directory;
        // try-with-resources closes it before the screen measures the cache.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "images.bin"))) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void settingsShowBindStateCacheSizeAndVersion() throws IOException {
        login(host);
        // One MiB, which the button below shows as "1.0M".
        cache(1024 * 1024);
        SettingActivity settings = open();
        assertEquals("设置", settings.getTitle().toString());
        assertEquals("绑定账号", settings.mBinding.btnBindWechat.getText().toString());
        assertEquals("1.0M", settings.mBinding.btnClearCache.getText().toString());
        assertEquals("V1.0", settings.mBinding.btnCheckUpdate.getText().toString());
    }

    @Test
    public void clearingTheCacheAsksClearsAndThenSaysThereIsNothingToClear() throws IOException {
        login(host);
        cache(512 * 1024);
        SettingActivity settings = open();
        // The first click asks for storage permission; the dialog appears only after the grant.
        settings.mBinding.btnClearCache.performClick();
        // the system asks for the permission; the user taps Allow
        assertEquals(111, shadowOf(settings).getLastRequestedPermission().requestCode);
        // Robolectric records the request but does not answer it, so the test grants the
        // permission and then calls the callback itself with the same request code 111.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        settings.onRequestPermissionsResult(111, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        Dialog dialog = dialog();
        // 512 KiB is reported as 0.5MB.
        assertEquals("一共有0.5MB缓存可以清理", text(dialog, R.id.tv_cache_size));
        dialog.findViewById(R.id.btn_clear).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("0.0M", settings.mBinding.btnClearCache.getText().toString());
        // The whole cache directory is emptied, not only the file the test wrote.
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().list().length);

        // With nothing left to clear, a second click gives a toast and no new dialog, so the
        // latest dialog is still the one from before.
        settings.mBinding.btnClearCache.performClick();
        assertEquals("暂不需要清理", ShadowToast.getTextOfLatestToast());
        assertEquals(dialog, dialog());
    }

    @Test
    public void checkingForUpdatesOffersTheNewReleaseAndInstallsIt() throws Exception {
        login(host);
        SettingActivity settings = open();
        settings.mBinding.btnCheckUpdate.performClick();
        // The check answers asynchronously; waiting for tv_version makes sure the latest dialog is
        // the update offer and not an earlier one.
        Backend.await(() -> dialog() != null && dialog().findViewById(R.id.tv_version) != null);
        Dialog offer = dialog();
        assertEquals("发现新版本 V1.1", text(offer, R.id.tv_version));
        assertEquals("修复已知问题，提升稳定性", text(offer, R.id.tv_content));

        offer.findViewById(R.id.btn_update).performClick();
        // peek leaves the intent queued, so the next line can still take it once it appears.
        Backend.await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(StorageUtils.getDownloadDir(settings), "update.apk").length() > 0);

        // the same check from the latest version
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(settings.getPackageName()).versionCode = 2;
        // With the installed versionCode raised to 2, the same check ends in a toast instead of
        // the offer.
        settings.mBinding.btnCheckUpdate.performClick();
        Backend.await(() -> "暂无更新内容".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutOpensTheAgreementAndThePrivacyPageInTheInAppBrowser() {
        // No login here; these pages are opened without one.
        SettingActivity settings = open();
        settings.mBinding.btnAbout.performClick();
        AbountActivity about = next(settings, AbountActivity.class);
        // The expected addresses are built from the base_url resource.
        String base = about.getString(R.string.base_url);

        about.mBinding.btnAgreement.performClick();
        SimpleBrowserActivity agreement = next(about, SimpleBrowserActivity.class);
        assertEquals("用户协议", agreement.getTitle().toString());
        assertEquals(base + "page/agreement?pkg=com.dd.words", loadedUrl(agreement));

        about.mBinding.btnPrivacy.performClick();
        // next consumed the agreement intent, so this call takes the intent started by the privacy
        // button.
        SimpleBrowserActivity privacy = next(about, SimpleBrowserActivity.class);
        assertEquals("隐私政策", privacy.getTitle().toString());
        assertEquals(base + "page/privacy?pkg=com.dd.words", loadedUrl(privacy));
    }

    private static String loadedUrl(SimpleBrowserActivity browser) {
        // Runs pending main-thread work so the fragment is attached and its WebView has loaded
        // before the URL is read.
        ShadowLooper.idleMainLooper();
        WebView page = ((SimpleBrowserFragment) browser.getSupportFragmentManager().findFragmentById(R.id.pageContent)).mWebView;
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void unbindingWechatFlipsTheLabelBack() {
        login(host);
        // Code "c9" binds the account (open id "oc9"), so settings open with the label that offers
        // unbinding.
        wechatAnswers(host, "c9");
        SettingActivity settings = open();
        assertEquals("解绑账号", settings.mBinding.btnBindWechat.getText().toString());
        settings.mBinding.btnBindWechat.performClick();
        // Unbinding answers asynchronously; the label is checked only after the toast appears.
        Backend.await(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("绑定账号", settings.mBinding.btnBindWechat.getText().toString());
    }

    @Test
    public void anExpiredTokenEndsTheRequestWithoutAnAnswer() {
        // A saved user is written directly instead of logging in; the unbind request then ends
        // with the expired-login toast below.
        SPUtil.saveUserInfo("{\"user_id\":424242,\"wx_openid\":\"o1\"}");
        SettingActivity settings = open();
        assertEquals("解绑账号", settings.mBinding.btnBindWechat.getText().toString());
        settings.mBinding.btnBindWechat.performClick();
        Dialog progress = dialog();
        assertTrue(progress.isShowing());
        // The progress dialog is dismissed when the request ends, and the label stays as it was
        // because nothing was unbound.
        Backend.await(() -> !progress.isShowing());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("解绑账号", settings.mBinding.btnBindWechat.getText().toString());
    }
}
