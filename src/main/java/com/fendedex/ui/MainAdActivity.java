/*
 * Hosts an ad SDK's campaign fragment and serves its requests for rewarded video. onCreate
 * inflates the layout and calls addCampaignFragment, which builds the fragment for the launching
 * intent's place id and puts it in frame_layout. When the fragment asks for an ad of type "7", a
 * random config from slot5 is shown as a reward ad, and each stage is reported back under the
 * request id it sent. Back presses go through the fragment, which decides whether the activity may
 * close.
 */
package com.fendedex.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bx.adsdk.CampaignCallback;
import com.bx.adsdk.CampaignFragment;
import com.bx.adsdk.bean.JsBridgeBean;
import com.google.gson.Gson;
import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.bean.ADConfig;
import com.fendedex.utils.ADUtils;
import com.fendedex.utils.Logger;

import ad.display.AdListenerKt;

public class MainAdActivity extends AppCompatActivity {

    public ViewGroup bannerMiddle;
    public ViewGroup bannerBottom;
    /**
     * Null until onCreate calls addCampaignFragment; onBackPressed checks it.
     */
    public CampaignFragment campaignFragment;

    public final void addCampaignFragment() {
        // The argument is the current time in milliseconds as text, so each call passes a
        // different value.
        campaignFragment = CampaignFragment.newInstance(System.currentTimeMillis() + "");
        // getStringExtra gives null when the launching intent carries no placeId.
        campaignFragment.setPlaceId(getIntent().getStringExtra("placeId"));
        campaignFragment.setAdSources("7");
        campaignFragment.setCallback(new CampaignCallback() {
            @Override
            public void showBanner(String data) {
            }

            @Override
            public void hideBanner(String data) {
                super.hideBanner(data);
            }

            @Override
            public void openPage(String url, String bizParam) {
                super.openPage(url, bizParam);
                Log.d("xxxx",url+bizParam);

            }

            @Override
            public void showAd(String data) {
                super.showAd(data);
                // Runs on every showAd request, before the ad type is read.
                App.fetchRubbishConfig(315);
                // The bean's requestId is captured by the listener below so each ad event reports
                // to the matching request.
                final JsBridgeBean bean = new Gson().fromJson(data, JsBridgeBean.class);
                Logger.debug("CampaignCallback============1");

                // Only type "7" does anything; the other listed types and any unknown type fall
                // through with no reply to the fragment.
                switch (bean.adType) {
                    case "1":
                        break;
                    case "2":
                        break;
                    case "20":
                        break;
                    case "19":
                        break;
                    case "7":
                        Logger.debug("CampaignCallback============2");
                        ADConfig adConfig = App.pickRandomAd(App.mainConfig.ad.slot5);
                        // With no ad config available, the request gets no reply at all, neither
                        // load nor error.
                        if (adConfig == null) {
                            return;
                        }
                        Logger.debug("CampaignCallback============3");
                        App.showRewardAd(MainAdActivity.this, adConfig, new ADUtils.ADListener() {
                            @Override
                            public void onAdReady2(View adView) {
                                AdListenerKt.onAdReady2(this, adView);
                            }

                            @Override
                            public void onAdPresent2() {
                                campaignFragment.setVideoLoad(bean.requestId);
                            }

                            @Override
                            public void onAdFailed2() {
                                // Reports the failure with a fixed code and message for this
                                // request.
                                campaignFragment.setVideoError(bean.requestId, 1234, "广告异常");
                            }

                            @Override
                            public void onADClick() {
                                campaignFragment.setVideoClickComplete(bean.requestId);
                            }

                            @Override
                            public void onADShow() {
                                campaignFragment.setVideoExposeComplete(bean.requestId);
                            }

                            @Override
                            public void onClose() {
                                campaignFragment.setVideoClose(bean.requestId);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }

        });
        // Replacing drops the fragment that a recreated activity restores without this callback.
        // commitAllowingStateLoss lets it go through even after the activity state is saved; the
        // fragment may then be missing after a restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, campaignFragment)
                .commitAllowingStateLoss();

    }


    @Override
    public void onBackPressed() {
        // Before the fragment exists, back behaves as usual.
        if (null != campaignFragment) {
            campaignFragment.backButtonClick(new CampaignFragment.CallBack() {
                @Override
                public void onSuccess(String data) {
                   // Only a success answer lets the activity go back; the qualified super is
                   // needed because a plain super inside the anonymous callback would not reach
                   // the activity's method.
                   MainAdActivity.super.onBackPressed();
                }

                // A failure answer leaves the activity open with no further action.
                @Override
                public void onFailure(String code, String msg) {

                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first: the lookups and the fragment transaction need
        // bannerMiddle, bannerBottom and frame_layout to exist.
        setContentView(R.layout.activity_main2);
        bannerMiddle = findViewById(R.id.bannerMiddle);
        bannerBottom = findViewById(R.id.bannerBottom);
        addCampaignFragment();
        // This back button finishes directly, without asking the fragment as onBackPressed does.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
