/*
 * Binds withdraw options, each showing its description, money and gold cost, and keeps one
 * selection by row position. A click stores that row's position and then calls
 * WithdrawItem.itemClick. The caller reads the choice back with getSelect, and the highlight moves
 * only when rows are bound again.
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

/**
 * Withdraw option list with single selection, tracked by row position in selectedPosition.
 */
public class WithdrawNewAdapter extends BasicRecyclerAdapter<WithdrawResult.NewsWithdrawlBean, WithdrawNewAdapter.WithdrawNewHodler> {

    /**
     * -1 means nothing is selected, because no row position equals -1.
     */
    public int selectedPosition = -1;

    public WithdrawItem mWithdrawItem;

    public WithdrawNewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        return R.layout.item_withdraw;
    }

    public class WithdrawNewHodler extends BasicRecyclerHolder<WithdrawResult.NewsWithdrawlBean> {

        public WithdrawNewHodler(View itemView) {
            super(itemView);
        }

        @Override
        public void bindViewHolder(WithdrawResult.NewsWithdrawlBean itemData, int position) {
            ItemWithdrawBinding binding = DataBindingUtil.bind(itemView);

            // The check mark is hidden first and shown again only for the selected row, so a
            // recycled row does not keep it.
            ViewUtil.setVisibility(binding.imgPitch, false);
            ViewUtil.setText(binding.tvComplete, itemData.describe);
            ViewUtil.setText(binding.tvGold, itemData.money + "元");
            ViewUtil.setText(binding.tvDhGold, "兑换: " + itemData.gold + "金币");

            // The highlight follows selectedPosition only when rows are bound. Changing
            // selectedPosition alone does not redraw the rows.
            if (position == selectedPosition) {
                binding.container.setSelected(true);
                ViewUtil.setVisibility(binding.imgPitch, true);
            } else {
                binding.container.setSelected(false);
            }

            // Each bind installs a new listener that replaces the old one. The listener holds the
            // position from this bind, so a row that is not rebound after its position shifts
            // reports the old number.
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the position captured at bind time, then notifies. setWithdrawItem
                    // must be called before any click, because mWithdrawItem is not null-checked.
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
     * This is a row position, not an item; the caller must map it to its own data list.
     */
    public int getSelect() {
        return selectedPosition;
    }

    public void setSelect(int selectedPosition) {
        // This only stores the value, and -1 clears the selection. No rows are redrawn.
        this.selectedPosition = selectedPosition;
    }

}
