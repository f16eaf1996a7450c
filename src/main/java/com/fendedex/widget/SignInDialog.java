/*
 * A sign-in dialog that lists TaskList entries in a 12-column grid, with an optional native ad.
 * newInstance stores the list and the ad flag. convertContent builds the grid, binds the dismiss
 * and claim buttons, and loads the native ad when showWithAdConfig has supplied adConfig. Claiming
 * calls rewardListener.onRewardGranted and dismisses, with no reward logic of its own.
 */
package com.fendedex.widget;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.bean.ADConfig;
import com.fendedex.utils.ADUtils;
import com.fendedex.utils.WeakHandler;
import com.zt.idiom.app.entity.original.TaskList;
import com.zt.idiom.app.ui.adapter.SignInAdapter;
import com.zt.idiom.app.utils.SpaceItemDecoration;
import com.zt.idiom.lib_basic.component.BasicRecyclerAdapter;

import ad.display.AdListenerKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHolder;

public class SignInDialog extends MyBaseDialog<SignInDialog> implements WeakHandler.IHandler
{
    public ADConfig adConfig;
    public boolean showAd;
    public FrameLayout adContainer;
    public List<TaskList> taskList;
    public RewardListener rewardListener;
    public FrameLayout adScrollView;

    public interface AdShowLinner {
    }

    public static SignInDialog newInstance(FragmentManager fragmentManager, List<TaskList> taskList, boolean hasAd, boolean hasRewardAd, int rewardIndex) {
        SignInDialog dialog = new SignInDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.LDialogStyle);
        dialog.setFragmentManager(fragmentManager);
        dialog.showAd = hasAd;
        dialog.taskList = taskList;
        dialog.setCancelableOutside(false);
        dialog.setAnimStyle(R.style.LDialogScaleAnimation);
        dialog.setBackgroundDrawableRes(android.R.color.transparent);
        return dialog;
    }

    @Override
    public void onMessage(Message message) {

    }

    public SignInDialog() {
        new WeakHandler(this);
    }

    @Override
    public void convertContent(@NotNull final ViewHolder viewHolder, @NotNull BaseLDialog<?> baseLDialog) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(baseLDialog.getContext(), 12);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In 12 columns, the first three items take 4 each and fill one row, and later
                // items take 3 each, four to a row. Positions 0–2 make row one, 3–6 make row two
                // and 7–10 make row three.
                return position < 3 ? 4 : 3;
            }
        });
        RecyclerView recycler = viewHolder.getView(R.id.recycler);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.addItemDecoration(new SpaceItemDecoration());
        BasicRecyclerAdapter<TaskList, SignInAdapter.SignInHodler> signInAdapter = new SignInAdapter(baseLDialog.getContext());
        recycler.setAdapter(signInAdapter);
        // The adapter is attached before its data is set, so the grid fills from taskList as
        // given, which may be null if newInstance got null.
        signInAdapter.setData(taskList);

        adContainer = viewHolder.getView(R.id.fl_ad_container);
        adScrollView = viewHolder.getView(R.id.scroll_view_ad);
        // This intent carries no extras. It is passed as-is to onRewardGranted.
        final Intent intent = new Intent();
        // This dismisses without notifying rewardListener, unlike the claim button.
        viewHolder.getView(R.id.image_dismiss).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        viewHolder.getView(R.id.button).setOnClickListener(v -> {
            App.fetchRubbishConfig(314);
            // Each tap notifies the listener again. Nothing here limits it to one grant.
            finishWithReward(intent);
        });
        // The native ad is loaded only when the app has ad config, showWithAdConfig set adConfig,
        // and showAd was requested.
        if ( App.hasAdConfig() && adConfig != null) {
            if (showAd) {
                // sourceId 6 shows the scroll-view frame and hides adContainer, and any other
                // source does the reverse. The banner is added to adContainer in both cases.
                if (adConfig.sourceId == 6){
                    adScrollView.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.GONE);
                } else {
                    adScrollView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);
                }
                ADUtils.loadNativeExpressAd(adConfig, getActivity(), new ADUtils.SXXLNativeExpressADListener(new ADUtils.ADListener() {
                    @Override
                    public void onAdReady2(View bannerView) {
                        // The previous banner is removed so a redelivered ad replaces it.
                        // invalidate asks for a redraw of the container.
                        adContainer.removeAllViews();
                        adContainer.addView(bannerView);
                        adContainer.invalidate();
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
                        if(adContainer!=null && adContainer.getChildCount()>0 ){
                            // The container is emptied only when it holds a view, so a close
                            // before any banner arrived does nothing.
                            adContainer.removeAllViews();
                        }
                    }
                }), adContainer);
            }
        }
    }

    @Override
    public void initView(@NotNull View view) {

    }

    /**
     * The listener is optional, and the dialog is dismissed whether or not one is set.
     */
    public final void finishWithReward(Intent intent) {
        if (rewardListener!=null)
            rewardListener.onRewardGranted(intent);
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View layoutView() {
        return null;
    }

    @Override
    public int layoutRes() {
        return R.layout.dialog_signin;
    }



    public interface RewardListener {
        void onRewardGranted(Intent intent);
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void showWithAdConfig(ADConfig adConfig)
    {
        this.adConfig = adConfig;
        show();
    }
}
