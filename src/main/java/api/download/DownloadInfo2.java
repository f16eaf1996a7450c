package api.download;

import android.content.Context;

import api.util.pkg.PackageUtils;

import com.fendedex.download.DownloadInfo;
import com.fendedex.download.DownloadManager;
import com.fendedex.download.DownloadNotifier;

import java.util.List;

/**
 * One ad's download as its listener sees it. status is 2 while running, 8 when finished and 16
 * when failed, as in the platform's DownloadManager.
 */
public class DownloadInfo2 implements DownloadNotifier {
    public final Context context;
    public final DownloadListener2 listener;
    public boolean downloading;
    public int status;
    public String filePath;

    public DownloadInfo2(Context context, DownloadListener2 listener) {
        this.context = context;
        this.listener = listener;
    }

    public void install() {
        PackageUtils.installApk(context, filePath);
    }

    /** DownloadManager's word on this task, passed on to the listener. */
    @Override
    public void updateNotification(List<DownloadInfo> infos) {
        DownloadInfo task = infos.get(0);
        filePath = task.getPath();
        switch (task.getState()) {
            case DownloadManager.STATE_DOWNLOADING:
                if (!downloading) {
                    downloading = true;
                    status = 2;
                    listener.onDownloadStarted(this);
                } else {
                    listener.onDownloadProgressUpdated(this, (int) (task.getFinishedLength() * 100 / task.getContentLength()));
                }
                break;
            case DownloadManager.STATE_COMPLETED:
                downloading = false;
                status = 8;
                listener.onDownloadFinished(this, filePath);
                break;
            case DownloadManager.STATE_FAILED:
                downloading = false;
                status = 16;
                listener.onDownloadFailed(this, status);
                break;
        }
    }
}
