/*
 * Shows a privacy consent dialog. onCreate inflates privacy_dialog, fills the summary with the app
 * name and sizes the window to 90% of the screen width. Taps on confirm, cancel, service contract
 * and privacy policy go to a single ClickListenerInterface. setListener must be called before the
 * user can tap, because the click handler calls the listener without a null check.
 */
package com.fendedex.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fendedex.R;

public class PrivacyDialog extends Dialog {

    /**
     * Used to inflate the layout and read strings and the screen size.
     */
    public Context context;
    public ClickListenerInterface listener;

    public PrivacyDialog(Context context, String message, String title, String firstBtnText, String lastBtnText) {
        super(context);
        this.context = context;
    }

    /**
     * Must run once the dialog window exists, since it sets the content view and changes the
     * window's attributes; onCreate calls it.
     */
    public void setupViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.privacy_dialog, null);
        setContentView(view);
        TextView confirmTxt = view.findViewById(R.id.confirm);
        TextView tv_gist = view.findViewById(R.id.tv_gist);
        tv_gist.setText(context.getString(R.string.privacy_gist, context.getString(R.string.app_name)));
        TextView cancelTxt = view.findViewById(R.id.cancel);
        TextView contract = view.findViewById(R.id.service_contract);
        TextView privacy = view.findViewById(R.id.Privacy_Policy);
        contract.setOnClickListener(new clickListener());
        privacy.setOnClickListener(new clickListener());
        confirmTxt.setOnClickListener(new clickListener());
        cancelTxt.setOnClickListener(new clickListener());
        Window dialogWindow = PrivacyDialog.this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        double scale = 0.90;
        // For a screen 1080 pixels wide this gives 1080 × 0.90 = 972 pixels; the cast drops any
        // fraction.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * scale);
        dialogWindow.setAttributes(lp);
    }

    public void setListener(ClickListenerInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    public interface ClickListenerInterface {

        void onCancel();

        void onPrivacyPolicy();

        void onConfirm();

        void onServiceContract();
    }

    /**
     * One instance per view; each dispatches only on the tapped view's id, so a tap from any other
     * view is ignored.
     */
    public class clickListener implements View.OnClickListener {

        private clickListener() {
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.confirm) {
                listener.onConfirm();
            } else if (id == R.id.cancel) {
                listener.onCancel();
            } else if (id == R.id.service_contract) {
                listener.onServiceContract();
            } else if (id == R.id.Privacy_Policy) {
                listener.onPrivacyPolicy();
            }
        }
    }

}
