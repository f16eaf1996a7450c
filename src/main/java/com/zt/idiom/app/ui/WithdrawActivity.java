/*
 * Lets the user pick a withdrawal amount from two lists and submit it. refreshWithdraw loads the
 * options into withdrawInfos, keeping only unopened new-user entries. submitWithdraw reads the
 * chosen id back from withdrawInfos by the adapter's selected index, so the stored lists must
 * match what the adapters show. The two adapters share one selection: each uses -1 for none, and a
 * click in one clears the other. A UserInfoEvent from WeChat login reloads the options; a
 * successful withdrawal shows a status dialog that closes the flow.
 */
package com.zt.idiom.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.squareup.otto.Subscribe;
import com.zt.idiom.app.callback.TaskStatusCallBack;
import com.zt.idiom.app.callback.TaskSuccess;
import com.zt.idiom.app.entity.body.WithdrawBody;
import com.zt.idiom.app.entity.event.UserInfoEvent;
import com.zt.idiom.app.entity.original.UserInfo;
import com.zt.idiom.app.entity.original.WithdrawResult;
import com.zt.idiom.app.manager.MethodManager;
import com.zt.idiom.app.manager.UserInfoManager;
import com.zt.idiom.app.presenter.AppPresenter;
import com.zt.idiom.app.ui.adapter.WithdrawItem;
import com.zt.idiom.app.ui.adapter.WithdrawNewAdapter;
import com.zt.idiom.app.ui.adapter.WithdrawUsAllAdapter;
import com.zt.idiom.app.utils.LoginUtils;
import com.zt.idiom.lib_basic.component.BasicActivity;
import com.zt.idiom.lib_basic.manager.impl.OttoManager;
import com.zt.idiom.lib_basic.manager.impl.SystemManager;
import com.zt.idiom.lib_basic.utils.ColorUtil;
import com.zt.idiom.lib_basic.utils.DensityUtil;
import com.zt.idiom.lib_basic.utils.SchemeUtil;
import com.zt.idiom.lib_basic.utils.ViewUtil;
import com.zt.idiom.library.R;
import com.zt.idiom.library.databinding.ActivityWithdrawBinding;
import com.zt.idiom.library.databinding.DialogWithdrawStatusBinding;

import java.util.ArrayList;

public class WithdrawActivity extends BasicActivity implements View.OnClickListener {


    public ActivityWithdrawBinding mBinding;
    public WithdrawResult withdrawInfos;
    public WithdrawNewAdapter newAdapter;
    public WithdrawUsAllAdapter usAllAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with popRemoveActivity in the status dialog's buttons.
        SystemManager.get().pushRemoveActivity(this);
        // Registered so the UserInfoEvent posted after a WeChat login reaches this screen and
        // refreshes it.
        OttoManager.get().register(this);
        setToolBarTitle("提现");
        mBinding = (ActivityWithdrawBinding) getBindView();
        ViewUtil.setOnClick(mBinding.tvWithdrawRecord, this);
        ViewUtil.setOnClick(mBinding.tvBindWechat, this);
        ViewUtil.setOnClick(mBinding.btnWithdraw, this);
        // The bind row is visible only while no WeChat open id is stored.
        ViewUtil.setVisibility(mBinding.llBindWechat, TextUtils.isEmpty(UserInfoManager.getInstance().getWxOpenId()));
        ViewUtil.setText(mBinding.tvMineGold, UserInfoManager.getInstance().getUserGold());
        mBinding.newRecycler.addColorDivider(ColorUtil.getColor(R.color.app_transparent), DensityUtil.dp2px(6));
        mBinding.usallRecycler.addColorDivider(ColorUtil.getColor(R.color.app_transparent), DensityUtil.dp2px(6));
        newAdapter  = new WithdrawNewAdapter(this);
        usAllAdapter = new WithdrawUsAllAdapter(this);
        mBinding.newRecycler.setAdapter(newAdapter);
        mBinding.usallRecycler.setAdapter(usAllAdapter);
        refreshWithdraw(UserInfoManager.getInstance().getUserId());
        newAdapter.setWithdrawItem(new WithdrawItem() {
            @Override
            public void itemClick() {
                // The clicked adapter keeps its selection and the other is reset to -1, so at most
                // one amount is chosen across both lists; both are redrawn to update the
                // highlight.
                newAdapter.setSelect(newAdapter.getSelect());
                usAllAdapter.setSelect(-1);
                newAdapter.notifyDataSetChanged();
                usAllAdapter.notifyDataSetChanged();
            }
        });
        usAllAdapter.setWithdrawItem(new WithdrawItem() {
            @Override
            public void itemClick() {
                // Mirror of the handler above, with the roles of the two adapters swapped.
                usAllAdapter.setSelect(usAllAdapter.getSelect());
                newAdapter.setSelect(-1);
                newAdapter.notifyDataSetChanged();
                usAllAdapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe
    public void UserInfoEvent(UserInfoEvent event) {
        // The event follows a WeChat login, so the bind row is hidden, and the balance and user id
        // are taken from the event itself.
        ViewUtil.setVisibility(mBinding.llBindWechat, false);
        ViewUtil.setText(mBinding.tvMineGold, "" + event.gold);
        refreshWithdraw(event.user_id);
    }

    //提现列表数据
    private void refreshWithdraw(long user_id){
        WithdrawBody body = new WithdrawBody(this);
        // The currentGk extra is sent as guanka_number, or 0 when the activity was started without
        // extras.
        body.guanka_number = getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("currentGk",0);
        body.user_id = user_id;
        body.type = 7;
        AppPresenter.getInstance().getWithdrawList(this, body, new TaskSuccess<WithdrawResult>() {
            @Override
            public void onTaskSuccess(WithdrawResult result) {
                // A fresh WithdrawResult replaces the old one on each load, so earlier removals
                // and filtering are not carried over.
                withdrawInfos = new WithdrawResult();
                ArrayList<WithdrawResult.NewsWithdrawlBean> news_withdrawl = new ArrayList<>();
                // Entries with is_oppen true are dropped. For example, if four entries arrive and
                // the second is opened, three remain and later indexes shift down by one, so
                // adapter positions refer to this filtered list, not the server's.
                for (int i = 0; i < result.news_withdrawl.size(); i++) {
                    if(!result.news_withdrawl.get(i).is_oppen){
                        news_withdrawl.add(result.news_withdrawl.get(i));
                    }
                }
                withdrawInfos.news_withdrawl = news_withdrawl;
                withdrawInfos.withdrawal_list = result.withdrawal_list;
                newAdapter.setData(withdrawInfos.news_withdrawl);
                usAllAdapter.setData(withdrawInfos.withdrawal_list);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_withdraw_record) {
            SchemeUtil.start(this, WithdrawRecordActivity.class);
        } else if (id == R.id.tv_bind_wechat) {
            LoginUtils.sendAuthRequest(this);
        } else if (id == R.id.btn_withdraw) {
            if (TextUtils.isEmpty(UserInfoManager.getInstance().getWxOpenId())) {
                SystemManager.get().toast(this, "请先绑定微信");
            } else {
                // -1 in both adapters means no amount has been chosen in either list.
                if (usAllAdapter.getSelect() == -1 && newAdapter.getSelect() == -1) {
                    SystemManager.get().toast(this, "请选择提现额度");
                } else {
                    submitWithdraw();
                }
            }
        }
    }

    //提交提现
    private void submitWithdraw(){
        WithdrawBody body = new WithdrawBody(this);
        body.guanka_number = getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("currentGk",0);
        // The new-user list wins when it has a selection; otherwise the other list's index is
        // used, which onClick has checked is not -1.
        body.withdrawal_id = newAdapter.getSelect() >= 0 ?
                withdrawInfos.news_withdrawl.get(newAdapter.getSelect()).withdrawal_id :
                withdrawInfos.withdrawal_list.get(usAllAdapter.getSelect()).withdrawal_id;
        body.type = 7;
        AppPresenter.getInstance().completeWithdraw(this, body, new TaskSuccess<String>() {
            @Override
            public void onTaskSuccess(String msg) {
                // The balance is reloaded from the server after the withdrawal; on failure the old
                // figure stays.
                MethodManager.getInstance().getUserInfo(WithdrawActivity.this, new TaskStatusCallBack<UserInfo>() {
                    @Override
                    public void onTaskFailure(String error) {}

                    @Override
                    public void onTaskSuccess(UserInfo info) {
                        ViewUtil.setText(mBinding.tvMineGold , ""+info.gold);
                    }
                });

                // Nothing is removed when the choice came from the other list or is the last
                // new-user entry; otherwise that entry is removed and the selection cleared. For
                // example, with three entries and index 1 chosen the list drops to two, while with
                // index 2 chosen it stays at three.
                if(newAdapter.getSelect() < 0 || newAdapter.getSelect() == (newAdapter.getData().size()-1)){

                }else {
                    withdrawInfos.news_withdrawl.remove(newAdapter.getSelect());
                    newAdapter.setSelect(-1);
                    newAdapter.setData(withdrawInfos.news_withdrawl);
                }

                // Status 0 selects the success image and text.
                showStatusDialog(0);
            }
        });
    }




    //显示提现dialog
    private void showStatusDialog(final int status) {
        // Any status other than 0 shows the failure image and the not-enough-gold message. Both
        // buttons dismiss the dialog, return RESULT_OK to the caller and call popRemoveActivity,
        // which matches the pushRemoveActivity calls here and in WalletActivity.
        ViewUtil.showDialog(this, R.layout.dialog_withdraw_status, (dialog, view) -> {
            DialogWithdrawStatusBinding binding = DataBindingUtil.bind(view);
            ViewUtil.setImageResource(binding.ivStatus, status == 0 ? R.drawable.ic_withdraw_success : R.drawable.ic_withdraw_failure);
            ViewUtil.setText(binding.tvStatus, status == 0 ? "提现成功" : "金币不足，请去赚取金币");
            ViewUtil.setOnClick(binding.btnConfirm, v -> {
                dialog.dismiss();
                setResult(RESULT_OK,new Intent());
                SystemManager.get().popRemoveActivity();
            });
            ViewUtil.setOnClick(binding.ivClose, v -> {
                dialog.dismiss();
                setResult(RESULT_OK,new Intent());
                SystemManager.get().popRemoveActivity();
            });
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy so no further UserInfoEvent reaches the destroyed
        // views.
        OttoManager.get().unregister(this);
    }

}
