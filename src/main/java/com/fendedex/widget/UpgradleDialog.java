/*
 * Shows an upgrade reward dialog that pictures the current and next job or house and pays out a
 * gold amount, optionally after a rewarded video. newInstance stores the task id, event, gold
 * amount and video flag in plain fields. convertContent draws the images, keeps the next-image
 * view and wires the gold button. The video's failure and close callbacks and the no-video branch
 * all call grantGold. grantGold completes the task, sends the gold amount and a screen point under
 * the next image to the target fragment in a result Intent, then dismisses.
 */
package com.fendedex.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.bean.ADConfig;
import com.fendedex.bean.GameEvent;
import com.fendedex.bean.House;
import com.fendedex.bean.Job;
import com.fendedex.utils.ADUtils;
import com.fendedex.utils.AppUtil;
import com.fendedex.utils.BitmapUtil;
import com.zt.idiom.app.callback.TaskSuccess;
import com.zt.idiom.app.manager.MethodManager;

import ad.display.AdListenerKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHolder;

public class UpgradleDialog extends MyBaseDialog<UpgradleDialog> {

    /**
     * Must be non-null, because convertContent reads its type and level without a check; type 1
     * selects job images and any other type selects house images.
     */
    public GameEvent gameEvent;
    /**
     * When false, or when there is no global ad config, the gold button pays at once without a
     * video.
     */
    public boolean videoEnabled;
    public int taskId;
    /**
     * Shown in the gold label and sent on as the "gold" extra.
     */
    public int goldAmount;
    public ScrollView adScrollView;
    public FrameLayout adContainer;
    /**
     * Captured in convertContent; grantGold reads its size and position, so it must run only after
     * the layout is bound.
     */
    public View nextView;
    /**
     * Passed straight to App.completeTask; as a plain boolean field it starts false.
     */
    public boolean boostEnabled;
    public ADConfig adConfig;

    @Override
    public int layoutRes() {
        return R.layout.activity_dialog_upgrade;
    }

    /**
     * None of these values are fragment arguments, so they do not survive recreation of the dialog
     * by the framework.
     */
    public static UpgradleDialog newInstance(final FragmentManager fragmentManager, final int taskId, GameEvent event, boolean mBoostEnabled, boolean mVideoEnabled, int gotGoldAmount) {
        UpgradleDialog dialog = new UpgradleDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.LDialogStyle);
        dialog.setFragmentManager(fragmentManager);
        dialog.gameEvent = event;
        dialog.videoEnabled = mVideoEnabled;
        dialog.goldAmount = gotGoldAmount;
        dialog.taskId = taskId;
        dialog.setCancelableOutside(false);
        dialog.setAnimStyle(R.style.LDialogScaleAnimation);
        dialog.setBackgroundDrawableRes(android.R.color.transparent);
        return dialog;
    }

    @Override
    public void initView(@NotNull View view) {

    }

    @Override
    public void convertContent(@NotNull ViewHolder holder, @NotNull final BaseLDialog<?> dialog) {
        adContainer = holder.getView(R.id.fl_ad_container);
        adScrollView = holder.getView(R.id.scroll_view_ad);

        // Job images are drawables named "ph" plus an index: a job whose getIndex() is 2 gives
        // index 3, so current shows ph2 and next shows ph3; an unknown level leaves index 1,
        // giving ph0 and ph1.
        if (gameEvent.getType() == 1) {
            Job job = App.getJob(gameEvent.getLevel());
            int index = 1;
            if (job != null) {
                index = job.getIndex() + 1;
            }
            ((ImageView) holder.getView(R.id.iv_current)).setImageResource(AppUtil.getResId(dialog.getContext(), "ph" + (index - 1)));
            ((ImageView) holder.getView(R.id.iv_next)).setImageResource(AppUtil.getResId(dialog.getContext(), "ph" + index));
        } else {
            // House images use the same index rule with an "h" prefix and go through
            // BitmapUtil.loadScaled with 103 and 71, then convert; getIndex() 4 shows h4 and then
            // h5.
            House house = App.getHouse(gameEvent.getLevel());
            int index = 1;
            if (house != null) {
                index = house.getIndex() + 1;
            }
            ((ImageView) holder.getView(R.id.iv_current)).setImageBitmap(BitmapUtil.convert(BitmapUtil.loadScaled(dialog.getContext(), AppUtil.getResId(dialog.getContext(), "h" + (index - 1)), 103, 71)));
            ((ImageView) holder.getView(R.id.iv_next)).setImageBitmap(BitmapUtil.convert(BitmapUtil.loadScaled(dialog.getContext(), AppUtil.getResId(dialog.getContext(), "h" + index), 103, 71)));
        }

        nextView = holder.getView(R.id.iv_next);

        ((TextView) holder.getView(R.id.tv_get_gold_count)).setText("" + goldAmount);
        // Closing dismisses without grantGold, so the task is not completed from this dialog.
        holder.getView(R.id.iv_close).setOnClickListener(v -> dismiss());

        // One Intent is shared by every callback from this binding; grantGold fills in its extras
        // before handing it on.
        final Intent resultIntent = new Intent();
        holder.getView(R.id.fl_btn_get_gold).setOnClickListener(v -> {
            App.fetchRubbishConfig(307);
            if (App.hasAdConfig() && videoEnabled) {
                final ADConfig config = App.pickRandomAd(App.mainConfig.ad.slot5);
                // Unlike the energy dialog, a missing ad config here returns with no gold and
                // leaves the dialog open.
                if (config == null) {
                    return;
                }
                // Failure and close both lead to grantGold, so gold is paid whether or not the
                // video plays.
                App.showRewardAd(getActivity(), config, new ADUtils.ADListener() {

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
                        finishFromCallback(UpgradleDialog.this, resultIntent);

                    }

                    @Override
                    public void onADClick() {
                    }

                    @Override
                    public void onADShow() {
                        AdListenerKt.onADShow(this);
                    }

                    @Override
                    public void onClose() {
                        finishFromCallback(UpgradleDialog.this, resultIntent);
                    }
                });
            } else {
                grantGold(resultIntent);
            }
        });

        // The native ad section follows the same rules as in the energy dialog: both configs must
        // be present, and source id 6 switches to the scroll view.
        if (!App.hasAdConfig() || adConfig == null) {
            return;
        }
        if (adConfig.sourceId == 6) {
            adScrollView.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.GONE);
        } else {
            adScrollView.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);
        }

        // onAdReady2 empties adContainer before adding, so at most one native ad view sits in it.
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
     * Static entry point for the ad callbacks; it only forwards to grantGold along with the shared
     * Intent.
     */
    public static void finishFromCallback(UpgradleDialog dialog, Intent resultIntent) {
        dialog.grantGold(resultIntent);
    }

    /**
     * Completes the task twice over: once through MethodManager, whose success callback does
     * nothing, and once through App.completeTask with the gold amount, current game level, task id
     * and boost flag.
     */
    public final void grantGold(Intent resultIntent) {
        MethodManager.getInstance().completeTask(getActivity(), this.taskId, new TaskSuccess<String>() {
            @Override
            public void onTaskSuccess(String extra) {

            }
        });

        // The reported point is the bottom centre of the next image in window coordinates; an
        // image at (100, 200) sized 80 by 60 gives (140, 260).
        int[] location = new int[2];
        nextView.getLocationInWindow(location);
        location[0] += nextView.getWidth() / 2;
        location[1] += nextView.getHeight();
        // The receiver reads the point as the int[] "location" extra and the amount as "gold".
        resultIntent.putExtra("location", location);
        resultIntent.putExtra("gold", goldAmount);
        App.completeTask(goldAmount, getActivity(), App.gameLevel, taskId, boostEnabled, 0);
        Fragment callbackFragment = getTargetFragment();
        if (callbackFragment != null) {
            callbackFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, resultIntent);
        }
        // dismissAllowingStateLoss avoids an exception if an ad callback arrives after the
        // activity has saved its state.
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View layoutView() {
        return null;
    }


    public void showWithAd(ADConfig config) {
        // Must be set before show, because convertContent reads adConfig when the layout is bound.
        adConfig = config;
        show();
    }


}
