/*
 * Binds withdrawal amount options, each showing money and gold cost with no description line. The
 * adapter keeps one selection by row position. A click stores that row's position and then calls
 * WithdrawItem.itemClick. The selection is read with getSelect or set with setSelect, and the
 * highlight moves only when rows are bound again.
 */
package com.zt.idiom.app.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zt.idiom.app.entity.original.WithdrawResult;
import com.zt.idiom.lib_basic.component.BasicRecyclerAdapter;
import com.zt.idiom.lib_basic.component.BasicRecyclerHolder;
import com.zt.idiom.lib_basic.utils.ViewUtil;
import com.zt.idiom.library.R;
import com.zt.idiom.library.databinding.ItemWithdrawBinding;

public class WithdrawUsAllAdapter extends BasicRecyclerAdapter<WithdrawResult.WithdrawalListBean, WithdrawUsAllAdapter.WithdrawUsAllHolder> {

    public Context mContext;

    /**
     * -1 means nothing is selected, because no row position equals -1.
     */
    public int selectedPosition = -1;

    public WithdrawItem mWithdrawItem;

    public WithdrawUsAllAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getViewType(int position) {
        return R.layout.item_withdraw;
    }


    public class WithdrawUsAllHolder extends BasicRecyclerHolder<WithdrawResult.WithdrawalListBean> {

        public WithdrawUsAllHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindViewHolder(WithdrawResult.WithdrawalListBean itemData, int position) {
            ItemWithdrawBinding binding = DataBindingUtil.bind(itemView);

            // The check mark starts hidden on every bind and is shown again only for the selected
            // row, so a recycled row cannot keep it.
            ViewUtil.setVisibility(binding.imgPitch, false);
            // This list has no description text, so tvComplete is hidden on every row.
            ViewUtil.setVisibility(binding.tvComplete, false);
            ViewUtil.setText(binding.tvGold, itemData.money + "元");
            ViewUtil.setText(binding.tvDhGold, "兑换: " + itemData.gold + "金币");

            // The highlight follows selectedPosition only when rows are bound. The adapter does
            // not notify itself of a selection change.
            if (position == selectedPosition) {
                binding.container.setSelected(true);
                ViewUtil.setVisibility(binding.imgPitch, true);
            } else {
                binding.container.setSelected(false);
            }

            // Each bind replaces the row's listener, so the position it records is the one from
            // the latest bind of that view.
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the position captured at bind time, then notifies. mWithdrawItem
                    // must be set through setWithdrawItem first, because it is not null-checked.
                    selectedPosition = position;
                    mWithdrawItem.itemClick();
                }
            });
        }
    }

    public void setWithdrawItem(WithdrawItem mWithdrawItem) {
        this.mWithdrawItem = mWithdrawItem;
    }


    /**
     * This returns a row position; the caller maps it to the item in its own list.
     */
    public int getSelect() {
        return selectedPosition;
    }

    public void setSelect(int selectedPosition) {
        // This only stores the value, and -1 clears the selection. The rows stay as drawn until
        // they are bound again.
        this.selectedPosition = selectedPosition;
    }
}
