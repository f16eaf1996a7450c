/*
 * Binds sign-in days, one TaskList per row. Each row shows its day number and then either a
 * completed look or the gold reward. The completed look appears only when user_sign_status is 1,
 * and any other value shows the reward.
 */
package com.zt.idiom.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zt.idiom.app.entity.original.TaskList;
import com.zt.idiom.lib_basic.component.BasicRecyclerAdapter;
import com.zt.idiom.lib_basic.component.BasicRecyclerHolder;
import com.zt.idiom.lib_basic.utils.ViewUtil;
import com.zt.idiom.library.R;
import com.zt.idiom.library.databinding.ItemSignInBinding;

public class SignInAdapter extends BasicRecyclerAdapter<TaskList, SignInAdapter.SignInHodler> {

    public Context mContext;

    public SignInAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getViewType(int position) {
        // This single layout id serves as the view type for every position.
        return R.layout.item_sign_in;
    }

    public class SignInHodler extends BasicRecyclerHolder<TaskList> {

        public SignInHodler(View itemView) {
            super(itemView);
        }

        @Override
        public void bindViewHolder(TaskList itemData, int position) {
            // The existing item view is bound to its generated binding on each bind call.
            ItemSignInBinding binding = DataBindingUtil.bind(itemView);

            // The day label wraps template.sign_number; for example, sign_number 3 is shown as
            // "第3天".
            ViewUtil.setText(binding.dayText, "第" + itemData.template.sign_number + "天");
            // Both branches set the selection, image, text, colour and size. This way a recycled
            // row never keeps values from the item it showed before.
            if (itemData.user_sign_status == 1) {
                binding.container.setSelected(true);
                ViewUtil.setImageResource(binding.statusImage, R.drawable.ic_sign_in_complete);
                ViewUtil.setText(binding.goldText, "已签到");
                ViewUtil.setTextColor(binding.goldText, Color.parseColor("#FFD59D6D"));
                ViewUtil.setTextSize(binding.goldText, 12.0F);
            } else {
                binding.container.setSelected(false);
                ViewUtil.setImageResource(binding.statusImage, R.drawable.ic_sign_in_gold);
                // Unsigned days show the template reward with a plus sign; for example, gold 20
                // becomes "+20".
                ViewUtil.setText(binding.goldText, "+" + itemData.template.gold);
                ViewUtil.setTextColor(binding.goldText, Color.parseColor("#FFC16713"));
                ViewUtil.setTextSize(binding.goldText, 14.0F);
            }
        }
    }
}
