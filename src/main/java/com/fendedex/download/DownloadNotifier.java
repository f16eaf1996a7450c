/*
 * Receives the current download list so a notification can show it.
 */
package com.fendedex.download;

import java.util.List;

public interface DownloadNotifier {
    void updateNotification(List<DownloadInfo> infos);
}
