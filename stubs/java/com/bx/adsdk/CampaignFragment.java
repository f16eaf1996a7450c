// Stand-in for the bx ad SDK's CampaignFragment: a plain page whose AD button asks the app for an ad and which shows what the app reports back.
package com.bx.adsdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bx.adsdk.bean.JsBridgeBean;
import com.google.gson.Gson;

public class CampaignFragment extends Fragment {
    private String placeId, adSources;
    private CampaignCallback callback;
    private TextView status;
    private int requests;

    public interface CallBack {
        void onSuccess(String data);

        void onFailure(String code, String msg);
    }

    public static CampaignFragment newInstance(String key) {
        CampaignFragment fragment = new CampaignFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setAdSources(String adSources) {
        this.adSources = adSources;
    }

    public void setCallback(CampaignCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        status = new TextView(context);
        status.setText(placeId);
        Button button = new Button(context);
        button.setText("AD");
        button.setOnClickListener(v -> {
            JsBridgeBean bean = new JsBridgeBean();
            bean.adType = adSources;
            bean.requestId = requireArguments().getString("key") + "-" + (++requests);
            if (callback != null) callback.showAd(new Gson().toJson(bean));
        });
        page.addView(status);
        page.addView(button);
        return page;
    }

    public void setVideoLoad(String requestId) {
        report(requestId, "load");
    }

    public void setVideoError(String requestId, int code, String msg) {
        report(requestId, "error " + code + " " + msg);
    }

    public void setVideoClickComplete(String requestId) {
        report(requestId, "click");
    }

    public void setVideoExposeComplete(String requestId) {
        report(requestId, "expose");
    }

    public void setVideoClose(String requestId) {
        report(requestId, "close");
    }

    /** The page keeps no history of its own, so back always leaves it. */
    public void backButtonClick(CallBack callBack) {
        callBack.onSuccess("");
    }

    private void report(String requestId, String event) {
        if (status != null) status.setText(requestId + " " + event);
    }
}
