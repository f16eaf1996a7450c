/*
 * Shows the withdrawal record list. On creation and on each pull-to-refresh, it sends one request
 * through AppPresenter. The callback either shows the empty state or hands the records to
 * setListData with a binder that formats each row. refreshComplete runs on both the empty and the
 * filled path, so the refresh header is released whichever way the response goes.
 */
package com.zt.idiom.app.ui;

import basic.ui.list.item.callback.ItemBindCallback;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zt.idiom.app.callback.TaskSuccess;
import com.zt.idiom.app.entity.body.WithdrawRecordBody;
import com.zt.idiom.app.entity.original.WithdrawRecordResults;
import com.zt.idiom.app.presenter.AppPresenter;
import com.zt.idiom.app.utils.FormatUtils;
import com.zt.idiom.lib_basic.component.BasicActivity;
import com.zt.idiom.lib_basic.utils.DateUtil;
import com.zt.idiom.lib_basic.utils.ViewUtil;
import com.zt.idiom.library.R;
import com.zt.idiom.library.databinding.ItemWithdrawRecordBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class WithdrawRecordActivity extends BasicActivity {

    @Override
    public int getItemLayout(int viewType) {
        // Every row uses this one layout, whatever viewType is passed in.
        return R.layout.item_withdraw_record;
    }

    @Override
    public int getPageMode() {
        return 1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle("提现记录");
        // The first load starts right after the title is set, with no user action.
        initData();
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        super.onRefresh(frame);

        // No paging offset is kept here, so each refresh sends the same request that onCreate
        // sends.
        initData();
    }

    private void initData() {
        // A fresh body is built for every request, so nothing carries over between refreshes.
        WithdrawRecordBody body = new WithdrawRecordBody(this);
        body.type = "提现";
        AppPresenter.getInstance().withdrawRecord(this, body, new TaskSuccess<WithdrawRecordResults>() {
            @Override
            public void onTaskSuccess(WithdrawRecordResults task) {
                // A null result, a null list and an empty list all lead to the empty state.
                if (task == null || task.data == null || task.data.size() == 0) {
                    ViewUtil.showEmpty(getContentView());
                    refreshComplete();
                    return;
                }

                ViewUtil.showContent(getContentView());

                setListData(task.data, new ItemBindCallback<WithdrawRecordResults.DataBean, ItemWithdrawRecordBinding>() {
                    @Override
                    public void bindItemData(ItemWithdrawRecordBinding contentBinding, WithdrawRecordResults.DataBean itemData, int position) {
                        String timeStr = itemData.datetime;
                        // Drops everything from the last '.' onward, so "yyyy-MM-ddTHH:mm:ss.SSS"
                        // becomes "yyyy-MM-ddTHH:mm:ss". datetime must contain a '.'; lastIndexOf
                        // would return -1 and substring would throw.
                        timeStr = timeStr.substring(0, timeStr.lastIndexOf("."));
                        // The trimmed text is parsed with a literal 'T' between date and time, and
                        // re-emitted with a space in its place; seconds are kept.
                        ViewUtil.setText(contentBinding.tvDate, DateUtil.changeFormat(timeStr, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));
                        // The amount is always shown with a leading "+" and the currency suffix,
                        // with the number formatted by FormatUtils.getBankFormat.
                        ViewUtil.setText(contentBinding.tvAmount, "+" + FormatUtils.getBankFormat(itemData.gold) + "元");
                    }

                    @Override
                    public void onItemClick(WithdrawRecordResults.DataBean itemData, int position) {

                    }
                });

                // This is called only after setListData, so the refresh indicator stops once the
                // rows are handed over.
                refreshComplete();
            }
        });
    }
}
