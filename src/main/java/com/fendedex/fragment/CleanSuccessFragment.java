/*
 * Shows a result screen with a title and description from the arguments, a native ad from the
 * slot4 list, and two shortcut buttons that open MainActivity with a feature type. init requests
 * the ad, then picks two different positions in App.adTypes whose values differ from the "type"
 * argument. It labels the buttons from those values and keeps the positions in index1 and index2.
 * viewClick reads the same positions back to choose the type to launch, and the host activity is
 * finished after MainActivity starts.
 */
package com.fendedex.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.bean.ADConfig;
import com.fendedex.bean.BaseFragment;
import com.fendedex.ui.MainActivity;
import com.fendedex.utils.ADUtils;
import com.fendedex.utils.StatusBarUtils;
import com.fendedex.utils.ViewUtil;
import com.fendedex.widget.LightningButton;

import ad.display.AdListenerKt;

import java.util.Random;

public class CleanSuccessFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.fl_adContainer)
    public RelativeLayout fl_adContainer;
    @BindView(R.id.sv_hw_ad_container)
    public ScrollView sv_hw_ad_container;
    @BindView(R.id.scroll_view_ad)
    public FrameLayout native_video_view;

    @BindView(R.id.close)
    public View close;
    @BindView(R.id.btn_fast_1)
    public LightningButton btn_fast_1;
    @BindView(R.id.btn_fast_2)
    public LightningButton btn_fast_2;
    @BindView(R.id.text_desc)
    public TextView text_desc;
    @BindView(R.id.img_logo)
    public ImageView img_logo;

    public Context context;

    /**
     * Positions in App.adTypes chosen in init, not type codes; viewClick turns them back into
     * codes.
     */
    public int index1, index2;

    @Override
    public int layoutId() {
        return R.layout.fragment_clean_success;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        this.context = getActivity();
        // On KITKAT and lower, web_news is pushed down by the status bar height; context is
        // assigned just above because the height lookup needs it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            view.findViewById(R.id.web_news).setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        // Without a slot4 list the ad is skipped and the buttons below are still set up; a null
        // random pick instead returns before the button setup, so the buttons keep their layout
        // text.
        if (App.hasAdConfig() && App.mainConfig.ad.slot4 != null) {
            // 获得广告配置数据
            ADConfig config = App.pickRandomAd(App.mainConfig.ad.slot4);
            if (config == null) return;
            if (config.sourceId == 6) {
                sv_hw_ad_container.setVisibility(View.VISIBLE);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        native_video_view.removeAllViews();
                    }
                });
            } else {
                fl_adContainer.setVisibility(View.VISIBLE);
            }
            ADUtils.loadNativeExpressAd(config, getActivity(), new ADUtils.SXXLNativeExpressADListener(new ADUtils.ADListener() {
                @Override
                public void onAdReady2(View view) {
                    if (view != null) {
                        // addView throws if the view already has a parent, so it is first detached
                        // from any earlier parent.
                        ViewGroup parent = (ViewGroup) view.getParent();
                        if (parent != null) {
                            parent.removeView(view);
                        }
                    }
                    fl_adContainer.addView(view);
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
        // Defaults to -1 when the argument is absent; neither button will offer the type given
        // here.
        int initType = getArguments().getInt("type", -1);
        index1 = pickRandomIndex(initType);
        // Must run after index1 is set, because it rejects that position.
        index2 = pickDistinctIndex(initType);
        setButtonLabel(btn_fast_1, App.adTypes[index1]);
        setButtonLabel(btn_fast_2, App.adTypes[index2]);
    }

    public void openMainActivity(int initType) {
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("type", initType);
        startActivity(intent);
        // Finishes the host activity once MainActivity is started, so going back does not return
        // to this screen.
        getActivity().finish();
    }

    /**
     * Maps type codes 0, 1 and 11 to 14 to fixed labels; any other code leaves the button's
     * current text unchanged.
     */
    public final void setButtonLabel(LightningButton button, int type) {
        String label = null;
        switch (type) {
            case 0:
                label = "手机清理";
                break;
            case 1:
                label = "手机加速";
                break;
            case 11:
                label = "手机降温";
                break;
            case 12:
                label = "病毒查杀";
                break;
            case 13:
                label = "超强省电";
                break;
            case 14:
                label = "WIFI安全";
                break;
        }
        if (label != null) button.setText(label);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing "title" or "desc" argument shows as empty text.
        tv_title.setText(getArguments().getString("title", ""));
        tv_desc.setText(getArguments().getString("desc", ""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @OnClick({R.id.btn_fast_1, R.id.btn_fast_2})
    public void viewClick(View view) {
        // An extra guard against rapid repeat taps, on top of the binding's debouncing listener.
        if (ViewUtil.isFastClick()) return;
        int type;
        switch (view.getId()) {
            case R.id.btn_fast_1:
                type = App.adTypes[index1];
                break;
            case R.id.btn_fast_2:
                type = App.adTypes[index2];
                break;
            default:
                return;
        }
        openMainActivity(type);
    }

    /**
     * Draws a random position and recurses until the value there differs from type; with type -1
     * and no -1 entry, the first draw is kept. For example, if adTypes were {0, 1, 11} and type
     * were 1, a draw of position 1 is redrawn, while position 0 or 2 is returned.
     */
    public int pickRandomIndex(int type) {
        int index = new Random().nextInt(App.adTypes.length);
        int fastType = App.adTypes[index];
        if (type == fastType) {
            return pickRandomIndex(type);
        } else {
            return index;
        }
    }

    /**
     * Same redraw loop, but it also rejects the position held in index1; the check compares
     * positions, not the values stored there.
     */
    public int pickDistinctIndex(int type) {
        int index = new Random().nextInt(App.adTypes.length);
        int fastType = App.adTypes[index];
        if (type == fastType || index1 == index) {
            return pickDistinctIndex(type);
        } else {
            return index;
        }
    }
}
