/*
 * Shows a native ad in a bottom slot when the fragment is created with its ad flag set.
 * newInstance stores the flag in the arguments, and init reads it back. If the flag is true, init
 * calls showBottomAd. showBottomAd picks a random config from the slot4 list, chooses a container
 * from the config's source id, and hands ADUtils a listener that later inserts the ready ad view
 * into fl_adContainer. Nothing is shown when there is no ad config or the random pick returns
 * null.
 */
package com.fendedex.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.bean.ADConfig;
import com.fendedex.bean.BaseFragment;
import com.fendedex.utils.ADUtils;
import com.fendedex.utils.Logger;

import ad.display.AdListenerKt;

public class BottomBXXLFragment extends BaseFragment {
    @BindView(R.id.fl_adContainer)
    public FrameLayout fl_adContainer;
    @BindView(R.id.sv_hw_ad_container)
    public ScrollView sv_hw_ad_container;
    @BindView(R.id.scroll_view_ad)
    public FrameLayout native_video_view;

    @BindView(R.id.close)
    public View close;
    @BindView(R.id.fl_bottom_ad)
    public View fl_bottom_ad;

    /**
     * Filled from the "show_ad" argument in init; newInstance only writes the argument, not this
     * field.
     */
    public boolean showAd;
    public static BottomBXXLFragment newInstance(boolean showAd) {
        BottomBXXLFragment fragment = new BottomBXXLFragment();
        Bundle args = new Bundle();
        args.putBoolean("show_ad", showAd);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.bottom_bxxl_fragment;
    }

    //展示底部广告位
    public void showBottomAd() {
        if (App.hasAdConfig()) {
            // 获得广告配置数据
            ADConfig config = App.pickRandomAd(App.mainConfig.ad.slot4);
            if (config == null) return;
            fl_bottom_ad.setVisibility(View.VISIBLE);
            // Source id 6 shows the scroll container, with a close control that empties
            // native_video_view; any other id uses fl_adContainer directly.
            if (config.sourceId == 6) {
                sv_hw_ad_container.setVisibility(View.VISIBLE);
                fl_adContainer.setVisibility(View.GONE);
                native_video_view.removeAllViews();
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        native_video_view.removeAllViews();
                    }
                });
            } else {
                sv_hw_ad_container.setVisibility(View.GONE);
                fl_adContainer.setVisibility(View.VISIBLE);
            }
            // Cleared before the request so a previous ad does not stay beside the new one.
            fl_adContainer.removeAllViews();
            //请求广告
            ADUtils.loadNativeExpressAd(config, getActivity(), new ADUtils.SXXLNativeExpressADListener(new ADUtils.ADListener() {
                @Override
                public void onAdReady2(View adview) {
                    // The callback can arrive after the host activity has gone, so views are
                    // touched only while it is alive and not finishing.
                    if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        // Removing first keeps a view this container already holds from being
                        // added twice; removeView on a view that is not a child does nothing.
                        fl_adContainer.removeView(adview);
                        fl_adContainer.addView(adview);
                        fl_adContainer.postInvalidate();
                        // Raises the bottom slot above its siblings so the ad is drawn on top of
                        // them.
                        fl_bottom_ad.bringToFront();
                    }
                }

                @Override
                public void onAdPresent2() {
                    AdListenerKt.onAdPresent2(this);
                }

                @Override
                public void onAdFailed2() {
                }

                @Override
                public void onADClick() {
                    native_video_view.removeAllViews();
                }

                @Override
                public void onADShow() {
                    AdListenerKt.onADShow(this);
                }

                @Override
                public void onClose() {
                    if (fl_adContainer != null && fl_adContainer.getChildCount() > 0) {
                        fl_adContainer.removeAllViews();
                    }
                }
            }), fl_adContainer);
        }
    }

    @Override
    public void init() {
        // Defaults to false when the key is absent, so no ad loads unless the fragment was built
        // with newInstance(true).
        showAd = getArguments().getBoolean("show_ad", false);
        if (showAd) {
            Logger.log("onAttach22===========");
            showBottomAd();
        }
    }
}
