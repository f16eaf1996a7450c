/*
 * Binds a task list. Each row shows the task name, a reward caption whose amount is highlighted,
 * and a button image picked by row position. Tapping a row passes that row's TaskList to the
 * listener set through setOnItemClickListener, if one is set.
 */
package com.zt.idiom.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zt.idiom.app.entity.original.TaskList;
import com.zt.idiom.lib_basic.component.BasicRecyclerAdapter;
import com.zt.idiom.lib_basic.component.BasicRecyclerHolder;
import com.zt.idiom.lib_basic.utils.SpanUtil;
import com.zt.idiom.lib_basic.utils.ViewUtil;
import com.zt.idiom.library.R;
import com.zt.idiom.library.databinding.ItemTaskBinding;

public class TaskAdapter extends BasicRecyclerAdapter<TaskList, TaskAdapter.TaskHodler> {

    public Context mContext;

    public onItemClickListener onItemClickListener;

    public TaskAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getViewType(int position) {
        return R.layout.item_task;
    }

    public class TaskHodler extends BasicRecyclerHolder<TaskList> {

        public TaskHodler(View itemView) {
            super(itemView);
        }

        @Override
        public void bindViewHolder(TaskList itemData, int position) {
            ItemTaskBinding binding = DataBindingUtil.bind(itemView);

            ViewUtil.setText(binding.descText, itemData.name);

            // The reward is the constant "30", not a value from itemData. The same string is
            // passed to make(), so only that substring gets the highlight colour.
            String gold = "30";
            ViewUtil.setText(binding.rewardText, SpanUtil.builder("领取" + gold + "金币")
                    .make(gold).foregroundColor(Color.parseColor("#FFFF8C39"))
                    .build());

            // The image depends on position alone: row 0 and row 1 each get their own image, and
            // every later row shares a third image.
            if (position == 0) {
                ViewUtil.setImageResource(binding.buttonImage, R.drawable.ic_task_button_wwc);
            } else if (position == 1) {
                ViewUtil.setImageResource(binding.buttonImage, R.drawable.ic_task_button_kjq);
            } else {
                ViewUtil.setImageResource(binding.buttonImage, R.drawable.ic_task_button_ywc);
            }

            // The listener is read at click time, so one set after binding still receives clicks.
            // While it is null, taps do nothing.
            ViewUtil.setOnClick(binding.rootLayout, v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(itemData);
                }
            });
        }
    }

    public void setOnItemClickListener(TaskAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the TaskList of the tapped row.
     */
    public interface onItemClickListener {
        void onItemClick(TaskList itemData);
    }
}
