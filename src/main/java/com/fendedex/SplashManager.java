/*
 * Shows a privacy-consent dialog that the user must answer with a button, and routes its four
 * buttons. Decline and agree dismiss the dialog and call the caller's PrivacyDialogListener. The
 * privacy-policy and service-agreement links open WebViewActivity on a page URL built from the
 * base_url string resource. Agreeing also stores the value "privacy" under the key "privacy"
 * through SPUtil before calling onAgree. The manager is a lazily created singleton reached through
 * getInstance.
 */
package com.fendedex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fendedex.ui.PrivacyDialog;
import com.fendedex.ui.WebViewActivity;
import com.fendedex.utils.AppUtil;
import com.fendedex.utils.SPUtil;

public class SplashManager {

    public static SplashManager instance;

    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * threads that both passed the first check from each creating one.
     */
    public static SplashManager getInstance() {
        if (instance == null) {
            synchronized (SplashManager.class) {
                if (instance == null) {
                    instance = new SplashManager();
                }
            }
        }
        return instance;
    }

    public interface PrivacyDialogListener {
        void onDecline();
        void onAgree();
    }

    public void showPrivacyDialog(Activity activity, PrivacyDialogListener listener) {
        PrivacyDialog dialog = new PrivacyDialog(activity,
                "提示",
                "我已了解",
                "以后再说",
                null);
        // Touching outside the dialog and the back key are both disabled, so the dialog closes
        // only through the decline or agree buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setListener(new PrivacyDialog.ClickListenerInterface() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                if (null != listener) {
                    listener.onDecline();
                }
            }

            @Override
            public void onPrivacyPolicy() {
                // The link handlers do not dismiss the dialog, so it is still waiting for an
                // answer when the user returns from the web page.
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", activity.getString(R.string.yinshi));
                // The URL is base_url followed by "page/privacy?channel=" plus App.getChannel()
                // and "&pkg=" plus the app's package name. The format string is built after
                // base_url is prepended, so a '%' inside base_url would be read as a format
                // specifier.
                intent.setData(Uri.parse(String.format(activity.getString(R.string.base_url) + "page/privacy?channel=%s&pkg=%s", App.getChannel(), AppUtil.getPackageName(activity))));
                activity.startActivity(intent);
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                // The choice is written before onAgree runs, so the listener already sees
                // agreement recorded.
                SPUtil.putString("privacy", "privacy");
                if (null != listener) {
                    listener.onAgree();
                }
            }

            @Override
            public void onServiceContract() {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", activity.getString(R.string.xieyi));
                // This uses the same URL scheme as the privacy link, but with the "page/agreement"
                // path and the xieyi title.
                intent.setData(Uri.parse(String.format(activity.getString(R.string.base_url) + "page/agreement?channel=%s&pkg=%s", App.getChannel(), AppUtil.getPackageName(activity))));
                activity.startActivity(intent);
            }
        });
    }
}
