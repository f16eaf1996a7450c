/*
 * Turns the current list of downloads into one ongoing notification under id 10000. An empty list
 * cancels that notification. Any other list gets a title, a summary with the total count, and one
 * inbox line per running download, and the notification is then posted. The constructor has to run
 * first because it fetches the NotificationManager that every update uses. Tapping the
 * notification opens MainActivity.
 */
package com.fendedex.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;

import com.fendedex.R;
import com.fendedex.ui.MainActivity;

import java.util.List;

public class DefaultNotifier implements com.fendedex.download.DownloadNotifier {
    public Context context;
    public NotificationManager notificationManager;

    public DefaultNotifier(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void updateNotification(List<DownloadInfo> infos) {
        int downloadCount = infos.size();
        // An empty list removes the notification posted by an earlier call and posts nothing new.
        if (downloadCount == 0) {
            notificationManager.cancel(10000);
            return;
        }

        Notification.Builder builder = new Notification.Builder(context);
        Intent intent = new Intent(context, MainActivity.class);

        // FLAG_CANCEL_CURRENT discards any earlier PendingIntent with request code 100 before it
        // builds a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        Resources res = context.getResources();
        String title = res.getString(R.string.download_notification_title);
        // The count is the size of the whole list, so three entries with only one running still
        // show three.
        String summary = res.getString(R.string.download_notification_summary, downloadCount);
        // Ongoing stops the user from swiping the notification away. PRIORITY_MAX only has an
        // effect below Android O, where channels do not exist.
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentTitle(title)
                .setContentText(summary)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setOngoing(true);

        Notification.InboxStyle style = new Notification.InboxStyle();
        style.setBigContentTitle(title);
        style.setSummaryText(summary);
        // list only the entries that are currently downloading (state 1)
        for (DownloadInfo info : infos) {
            if (info.getState() == DownloadManager.STATE_DOWNLOADING) {
                style.addLine(info.getName());
            }
        }
        builder.setStyle(style);

        // From Android O on, a notification must name a channel. The channel is created again on
        // every update, and re-creating an existing id does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "1";
            String name = "Channel1";
            builder.setChannelId(id);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setShowBadge(true);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Reusing id 10000 replaces the earlier notification instead of adding a second one.
        notificationManager.notify(10000, builder.build());
    }
}
