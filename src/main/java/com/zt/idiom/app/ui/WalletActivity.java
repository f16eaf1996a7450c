/*
 * Shows the wallet: three gold totals and a record list loaded from withdrawRecord, reloaded by
 * pull to refresh, plus a button that opens WithdrawActivity. The currentGk extra from the
 * launching intent is passed on to that screen.
 */
package com.zt.idiom.app.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zt.idiom.app.callback.TaskSuccess;
import com.zt.idiom.app.entity.body.WithdrawRecordBody;
import com.zt.idiom.app.entity.original.WithdrawRecordResults;
import com.zt.idiom.app.presenter.AppPresenter;
import com.zt.idiom.app.ui.adapter.WalletAdapter;
import com.zt.idiom.lib_basic.component.BasicActivity;
import com.zt.idiom.lib_basic.manager.impl.SystemManager;
import com.zt.idiom.lib_basic.utils.SchemeUtil;
import com.zt.idiom.lib_basic.utils.ViewUtil;
import com.zt.idiom.library.R;
import com.zt.idiom.library.databinding.ActivityWalletBinding;

import java.util.List;

public class WalletActivity extends BasicActivity {


    public ActivityWalletBinding mBinding;
    public WalletAdapter mAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the popRemoveActivity call that WithdrawActivity makes when its status
        // dialog is closed.
        SystemManager.get().pushRemoveActivity(this);
        setToolBarTitle("钱包");
        mBinding = (ActivityWalletBinding) getBindView();
        ViewUtil.setOnClick(mBinding.btnWithdraw, view -> {
            Bundle bundle = new Bundle();
            // Falls back to 0 when this activity was started without extras.
            bundle.putInt("currentGk",getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("currentGk",0));
            SchemeUtil.start(WalletActivity.this,WithdrawActivity.class,bundle);
        });
        mAdapter = new WalletAdapter(this);
        mBinding.recycler.setAdapter(mAdapter);
        initData();
        mBinding.refresh.setOnRefreshListener(refreshLayout -> {
            initData();
            // The refresh indicator stops right away, not when the request finishes.
            mBinding.refresh.finishRefresh();
        });
    }

    //钱包记录
    private void initData(){
        WithdrawRecordBody body = new WithdrawRecordBody(this);
        body.type = "任务";
        AppPresenter.getInstance().withdrawRecord(this, body, new TaskSuccess<WithdrawRecordResults>() {
            @Override
            public void onTaskSuccess(WithdrawRecordResults results) {
                // The balance, today's gold and the running total all come from the same response.
                ViewUtil.setTextInt(mBinding.tvMineGold, results.my_gold);
                ViewUtil.setTextInt(mBinding.tvTodayGold,  results.day_gold);
                ViewUtil.setTextInt(mBinding.tvGrandGold,  results.leiji_gold);
                List<WithdrawRecordResults.DataBean> data = results.data;
                // An empty or missing list leaves the adapter untouched, so a refresh that returns
                // no rows keeps the earlier rows on screen.
                if(data != null && data.size() > 0){
                    mAdapter.setData(results.data);
                }
            }
        });
    }

}
