/*
 * Binds at most seven sign-in days. Each day shows its number, its gold reward and a signed or
 * unsigned look. A tap is passed on only for a day that is not yet signed (status 0) and whose
 * user_sign_time falls on the current day. The listener then receives both the item and its
 * position.
 */
package com.zt.idiom.app.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zt.idiom.app.entity.original.TaskList;
import com.zt.idiom.lib_basic.component.BasicRecyclerAdapter;
import com.zt.idiom.lib_basic.component.BasicRecyclerHolder;
import com.zt.idiom.lib_basic.utils.DateUtil;
import com.zt.idiom.lib_basic.utils.ViewUtil;
import com.zt.idiom.library.R;
import com.zt.idiom.library.databinding.ItemTaskSignInBinding;

public class TaskSignInAdapter extends BasicRecyclerAdapter<TaskList, TaskSignInAdapter.SignInHodler> {

    public Context mContext;

    public onItemClickListener onItemClickListener;

    public TaskSignInAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // This caps the list at seven rows; for example, 10 items show 7 and 4 items show 4. Items
        // past the seventh are never bound.
        return Math.min(getData().size(), 7);
    }

    @Override
    public int getViewType(int position) {
        return R.layout.item_task_sign_in;
    }

    public class SignInHodler extends BasicRecyclerHolder<TaskList> {

        public SignInHodler(View itemView) {
            super(itemView);
        }

        @Override
        public void bindViewHolder(TaskList itemData, int position) {
            ItemTaskSignInBinding binding = DataBindingUtil.bind(itemView);

            // For example, sign_number 3 is shown as "3天", with no prefix.
            ViewUtil.setText(binding.dayText, itemData.template.sign_number + "天");
            ViewUtil.setText(binding.goldText, "+" + itemData.template.gold);

            // Status 1 picks the completed icon and background; any other value picks the gold
            // pair.
            if (itemData.user_sign_status == 1) {
                ViewUtil.setImageResource(binding.statusImage, R.drawable.ic_sign_in_complete);
                ViewUtil.setBackgroundResource(binding.goldContainer, R.drawable.ic_task_sign_in_compete);
            } else {
                ViewUtil.setImageResource(binding.statusImage, R.drawable.ic_sign_in_gold);
                ViewUtil.setBackgroundResource(binding.goldContainer, R.drawable.ic_task_sign_in_gold);
            }

            ViewUtil.setOnClick(binding.container, v -> {
                // user_sign_time is parsed with the pattern "yyyy-MM-dd" and compared with the
                // clock at tap time, not at bind time.
                boolean isSameDay = DateUtil.isSameDay(DateUtil.currentTimeMillis(), DateUtil.getMilliseconds(itemData.user_sign_time, "yyyy-MM-dd"));
                // Status must be exactly 0. A value that is neither 0 nor 1 still shows the gold
                // look, but its taps are ignored.
                if (itemData.user_sign_status == 0 && isSameDay) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(itemData, position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(TaskSignInAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped day together with its row position.
     */
    public interface onItemClickListener {
        void onItemClick(TaskList itemData, int position);
    }
}
