package api.download;

public interface DownloadListener2 {
    void onDownloadStarted(DownloadInfo2 downloadInfo);

    void onDownloadProgressUpdated(DownloadInfo2 downloadInfo, int progress);

    void onDownloadPaused(DownloadInfo2 downloadInfo);

    void onDownloadFailed(DownloadInfo2 downloadInfo, int errorCode);

    void onDownloadFinished(DownloadInfo2 downloadInfo, String filePath);

    void onCancelDownload();

    void onInstallStart();

    void onInstallFailed(int code);

    void onInstallSuccess();
}
