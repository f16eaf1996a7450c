/*
 * Robolectric tests of DownloadManager, driven through App.startDownloadTask against
 * BackendStandIn, with download URLs under base_url's apk/ path. Each test resets the manager's
 * singleton first and waits until the package installer is started, reading it from the shadow
 * application's started activities. The tests cover the progress notification, records that
 * persist across a reset, and the system-app path that broadcasts and reports the install.
 */
package com.fendedex.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.fendedex.bean.AppData;
import com.fendedex.bean.Rpt;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final String store = app.getString(R.string.base_url) + "apk/";
    private BackendStandIn backend;

    @Before
    public void setUp() throws IOException {
        // The reset runs before the backend starts, so no manager instance or app data from an
        // earlier test carries over.
        Downloads.restart();
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Polls until any activity has been started, then requires it to be an APK install; the
     * one-element array lets the lambda store what it read.
     */
    private Intent installer() {
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", started[0].getType());
        return started[0];
    }

    @Test
    public void notificationListsWhatIsDownloadingAndGoesAwayWhenDone() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        DownloadManager manager = DownloadManager.getInstance();
        DownloadNotifier shown = manager.notifier;
        List<Notification> seen = new CopyOnWriteArrayList<>();
        // Wraps the real notifier so each update is still posted, while every notification present
        // right after the update is recorded.
        manager.notifier = infos -> {
            shown.updateNotification(infos);
            seen.addAll(shadowOf(notifications).getAllNotifications());
        };

        App.startDownloadTask(app, "news-1", store + "com.example.news", null, "com.example.news", null);
        installer();

        Notification running = null;
        // Keeps the last recorded notification whose inbox lines name the package, that is, one
        // posted while the task was running.
        for (Notification n : seen) {
            CharSequence[] lines = n.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
            if (lines != null && Arrays.asList(lines).contains("com.example.news")) running = n;
        }
        assertNotNull(running);
        assertEquals(app.getString(R.string.download_notification_title), running.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.download_notification_summary, 1), running.extras.getString(Notification.EXTRA_TEXT));
        // By the time the installer has started, the notification must already be gone.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void recordsPersistAndLoadAgain() {
        AppData data = new AppData();
        data.package_name = "com.example.news";
        App.startDownloadTask(app, "news-2", store + "com.example.news", null, "com.example.news", data);
        String path = installer().getData().getLastPathSegment();

        // Resets the singleton so the record below is read back from storage, not from the earlier
        // instance.
        Downloads.restart();
        DownloadInfo record = DownloadManager.getInstance().infos.get("news-2");
        assertTrue(record.isCompleted());
        assertEquals(path, new File(record.getPath()).getName());
        assertEquals("com.example.news", record.getAppData().package_name);

        // asked again, the finished download goes to the installer without downloading
        App.startDownloadTask(app, "news-2", store + "com.example.news", null, "com.example.news", null);
        assertEquals(path, shadowOf(app).getNextStartedActivity().getData().getLastPathSegment());
        assertTrue(DownloadManager.getInstance().tasks.isEmpty());
    }

    @Test
    public void asASystemAppItReportsTheInstallAndFallsBackWhenTheSilentInstallerRefuses() {
        // Marks this app as a system app in the shadow package manager, which is the condition for
        // the silent-install path this test checks.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        AppData data = new AppData();
        data.package_name = "com.example.news";
        Rpt begin = new Rpt();
        begin.url = app.getString(R.string.base_url) + "api/trace?rpt=install-begin";
        data.rpt_ib = Collections.singletonList(begin);

        App.startDownloadTask(app, "news-3", store + "com.example.news", null, "com.example.news", data);
        installer();
        // The silent-install request is the first broadcast; the installer activity awaited above
        // is the fallback once that request is refused.
        Intent silent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("my_browser_download_action", silent.getAction());
        assertEquals(10, silent.getIntExtra("state", 0));
        // The install-begin report reaches BackendStandIn without the test waiting on it, so the
        // test polls until the trace endpoint has logged it.
        Backend.await(() -> backend.traces.stream().anyMatch(t -> t.endsWith("rpt=install-begin")));
    }
}
