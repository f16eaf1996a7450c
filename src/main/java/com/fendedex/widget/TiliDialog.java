/*
 * Shows a dialog that gives the player 5 energy, either after a rewarded video or at once, and can
 * also host a native ad under the content. newInstance sets the style and the free-get flag.
 * showWithAd stores an ad config before showing. convertContent binds the views and wires the
 * buttons when the layout is built. On the get-more button, every route (no ad available, ad
 * failed, ad closed, no video) reaches grantReward, and its rewarded flag limits the grant to one
 * per dialog instance.
 */
package com.fendedex.widget;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.bean.ADConfig;
import com.fendedex.utils.ADUtils;
import com.fendedex.utils.SPUtil;

import ad.display.AdListenerKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHolder;

public class TiliDialog extends MyBaseDialog<TiliDialog> {

    @Override
    public int layoutRes() {
        return R.layout.activity_dialog_tili;
    }

    /**
     * isFreeGet is a plain field, not a fragment argument, so a dialog that the framework
     * recreates from saved state starts with it false.
     */
    public static TiliDialog newInstance(final FragmentManager fragmentManager, final int tilliAmount, final boolean canShowAdButton) {
        TiliDialog dialog = new TiliDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.LDialogStyle);
        dialog.setFragmentManager(fragmentManager);
        dialog.isFreeGet = canShowAdButton;
        dialog.setCancelableOutside(false);
        dialog.setAnimStyle(R.style.LDialogScaleAnimation);
        dialog.setBackgroundDrawableRes(android.R.color.transparent);
        return dialog;
    }

    /**
     * When false, the video badge is hidden, the label shows the free text, and the get-more
     * button grants energy without trying an ad.
     */
    public boolean isFreeGet;
    public FrameLayout adContainer;
    public ScrollView adScrollView;
    public FrameLayout getMoreButton;
    /**
     * Set only by showWithAd; while it is null, convertContent returns before loading any native
     * ad.
     */
    public ADConfig adConfig;
    public boolean rewarded;


    @Override
    public void initView(@NotNull View view) {

    }

    @Override
    public void convertContent(@NotNull ViewHolder holder, @NotNull final BaseLDialog<?> dialog) {
        ((TextView) holder.getView(R.id.tv_get_tili_desc)).setText(Html.fromHtml(App.getInstance().getString(R.string.desc_get_tile, 3)));
        adContainer = holder.getView(R.id.fl_ad_container);
        adScrollView = holder.getView(R.id.scroll_view_ad);
        getMoreButton = holder.getView(R.id.btn_get_more);
        View videoView = holder.getView(R.id.iv_video);
        TextView tvGetGoldCount =  holder.getView(R.id.tv_get_gold_count);

        // Without the free-get flag only the look changes here; the get-more button still reaches
        // grantReward through the else branch below.
        if (!isFreeGet) {
            videoView.setVisibility(View.GONE);
            tvGetGoldCount.setText(R.string.get4free);
        }
        // Closing here dismisses without calling grantReward, so no energy is added.
        holder.getView(R.id.iv_close).setOnClickListener(v -> {
           dismiss();
        });

        getMoreButton.setOnClickListener(v -> {
            // Runs on every tap, before the branch that decides how the reward is given.
            App.fetchRubbishConfig(306);
            if (App.hasAdConfig() && isFreeGet) {
                final ADConfig config = App.pickRandomAd(App.mainConfig.ad.slot5);
                if (config == null) {
                    // 暂时无可用广告，改为免费领取的逻辑
                    grantReward();
                    return;
                }
                // Both the failure and the close callbacks grant the reward, so the player gets
                // energy whether or not the video plays; if both fire, the rewarded flag stops a
                // second grant.
                App.showRewardAdInternal(getActivity(), config, new ADUtils.ADListener() {

                    @Override
                    public void onAdReady2(View ad) {
                        AdListenerKt.onAdReady2(this, ad);
                    }

                    @Override
                    public void onAdPresent2() {
                        AdListenerKt.onAdPresent2(this);
                    }

                    @Override
                    public void onAdFailed2() {
                        finishFromCallback(TiliDialog.this);
                    }

                    @Override
                    public void onADClick() {
                    }

                    @Override
                    public void onADShow() {
                        ADUtils.recordAdShow(config);
                    }

                    @Override
                    public void onClose() {
                        finishFromCallback(TiliDialog.this);
                    }
                }, false);
            } else {
                grantReward();
            }
        });


        // The native ad needs both a global ad config and one passed through showWithAd; without
        // them the buttons still work and no ad is loaded.
        if (!App.hasAdConfig() || adConfig == null) {
            return;
        }
        // Source id 6 shows the scroll view and hides the frame container; any other id, for
        // example 1, does the reverse.
        if (adConfig.sourceId == 6) {
            adScrollView.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.GONE);
        } else {
            adScrollView.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);
        }

        // The loaded ad view always goes into adContainer, which onAdReady2 empties first so only
        // one ad shows; a click clears the scroll view and a close clears the container.
        ADUtils.loadNativeExpressAd(adConfig, getActivity(), new ADUtils.SXXLNativeExpressADListener((new ADUtils.ADListener() {
            @Override
            public void onAdReady2(View ad) {
                adContainer.removeAllViews();
                adContainer.addView(ad);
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
                adScrollView.removeAllViews();
            }

            @Override
            public void onADShow() {
                AdListenerKt.onADShow(this);
            }

            @Override
            public void onClose() {
                if (adContainer != null && adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                }
            }
        })), adContainer);

    }

    /**
     * Static entry point for the ad callbacks; it only forwards to grantReward on the given
     * dialog.
     */
    public static void finishFromCallback(TiliDialog dialog) {
        dialog.grantReward();
    }

    /**
     * Every route ends here. The first call adds 5 energy (for example 10 becomes 15), marks energy
     * as taken today and stores the time. It then reports RESULT_OK with no data to the target
     * fragment, if there is one.
     */
    public final void grantReward() {
        // Once per dialog: a second tap, or a second ad's close, grants nothing more.
        if (rewarded) {
            return;
        }
        // Set before any side effect, so a call that arrives during the grant also returns early.
        rewarded = true;
        App.setEnergy(App.energy + 5);
        App.energyGotToday = true;
        SPUtil.putLong("sp_last_get_tile", System.currentTimeMillis());
        // With no target fragment set, no RESULT_OK callback is made, but the energy and the
        // stored time are still updated.
        Fragment callbackFragment = getTargetFragment();
        if (callbackFragment != null) {
            callbackFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        }
        // The toast is skipped when the host activity is gone or finishing; runOnUiThread runs it
        // at once on the main thread, or posts it there from any other thread.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            getActivity().runOnUiThread(() -> {
                Toast.makeText(App.getInstance(), getString(R.string.msg_get_tili, 5), Toast.LENGTH_LONG).show();

            });
        }
        // Unlike dismiss, dismissAllowingStateLoss does not throw if the activity has already
        // saved its state, for example when an ad callback arrives after that point.
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View layoutView() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style again here covers a dialog that the framework recreates, which does
        // not go through newInstance.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LDialogStyle);
    }


    public void showWithAd(ADConfig config) {
        // Must be set before show, because convertContent reads adConfig when the layout is bound.
        adConfig = config;
        show();
    }


}
