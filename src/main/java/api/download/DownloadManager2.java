package api.download;

import android.content.Context;

import api.model.ad.AdInfo;

import com.fendedex.R;
import com.fendedex.download.DownloadInfo;
import com.fendedex.download.DownloadManager;

public class DownloadManager2 {

    private static final DownloadManager2 INSTANCE = new DownloadManager2();

    public static DownloadManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Downloads the ad's app from the store of the backend, by package name, as one task of
     * DownloadManager; the listener hears how it goes and installs it.
     */
    public DownloadInfo2 startDownload(Context context, AdInfo adInfo, DownloadListener2 listener) {
        DownloadInfo2 info = new DownloadInfo2(context, listener);
        String url = context.getString(R.string.base_url) + "apk/" + adInfo.getPackageName();
        DownloadManager.getInstance().addTask(new DownloadInfo(adInfo.getId(), null, url,
                adInfo.getPackageName(), null, null, null, adInfo.getPackageName(), null), info);
        return info;
    }
}
