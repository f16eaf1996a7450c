/*
 * Binds wallet entries from withdraw record items. Each row shows the entry title, the date only,
 * and the gold amount signed by active_type.
 */
package com.zt.idiom.app.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zt.idiom.app.entity.original.WithdrawRecordResults;
import com.zt.idiom.lib_basic.component.BasicRecyclerAdapter;
import com.zt.idiom.lib_basic.component.BasicRecyclerHolder;
import com.zt.idiom.lib_basic.utils.DateUtil;
import com.zt.idiom.lib_basic.utils.ViewUtil;
import com.zt.idiom.library.R;
import com.zt.idiom.library.databinding.ItemWalletBinding;

public class WalletAdapter extends BasicRecyclerAdapter<WithdrawRecordResults.DataBean, WalletAdapter.WalletHodler> {

    public Context mContext;

    public WalletAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getViewType(int position) {
        return R.layout.item_wallet;
    }

    public class WalletHodler extends BasicRecyclerHolder<WithdrawRecordResults.DataBean> {

        public WalletHodler(View itemView) {
            super(itemView);
        }

        @Override
        public void bindViewHolder(WithdrawRecordResults.DataBean itemData, int position) {
            ItemWalletBinding binding = DataBindingUtil.bind(itemView);

            ViewUtil.setText(binding.tvType, itemData.titile);
            String timeStr = itemData.datetime;
            // The fraction is cut off the same way WithdrawRecordActivity trims its timestamps.
            timeStr = timeStr.substring(0, timeStr.lastIndexOf("."));
            // Only the date is kept in the output pattern, so the time of day is dropped.
            ViewUtil.setText(binding.tvDate, DateUtil.changeFormat(timeStr, "yyyy-MM-dd'T'hh:mm:ss", "yyyy-MM-dd"));
            // active_type "up" gives "+" and any other value gives "-". For example, gold 50 shows
            // as "+50" or "-50".
            ViewUtil.setText(binding.tvGold, (itemData.active_type.equals("up") ? "+" : "-") + itemData.gold);
        }
    }
}
