package api.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Hears the market's install results ("com.xiaomi.market.DOWNLOAD_INSTALL_RESULT", extras
 * "packageName" and "errorCode", 0 = installed) for one package.
 */
public class MarketInstallReceiver extends BroadcastReceiver {
    public final String packageName;
    public DownloadListener2 listener;

    public MarketInstallReceiver(String packageName) {
        this.packageName = packageName;
    }

    public void setDownloadListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || !TextUtils.equals(packageName, intent.getStringExtra("packageName"))) {
            return;
        }
        int code = intent.getIntExtra("errorCode", 0);
        if (code == 0) {
            listener.onInstallSuccess();
        } else {
            listener.onInstallFailed(code);
        }
    }
}
