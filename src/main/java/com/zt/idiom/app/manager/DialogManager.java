/*
 * Shows a bottom-sheet dialog with the sign-in entries in a seven-column grid above a vertical
 * list of tasks, and turns clicks in either list into completion calls on TaskPresenter.
 * getInstance returns one lazily created shared instance. After a sign-in or a task completion
 * succeeds, the clicked entry's template gold is parsed to an int and reported through
 * RiChangTaskCallBack.isUpHouseTask, so the caller can react to the reward.
 */
package com.zt.idiom.app.manager;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zt.idiom.app.callback.RiChangTaskCallBack;
import com.zt.idiom.app.callback.TaskSuccess;
import com.zt.idiom.app.entity.body.BasicIdBody;
import com.zt.idiom.app.entity.original.TaskList;
import com.zt.idiom.app.presenter.TaskPresenter;
import com.zt.idiom.app.ui.adapter.TaskAdapter;
import com.zt.idiom.app.ui.adapter.TaskSignInAdapter;
import com.zt.idiom.lib_basic.manager.impl.SystemManager;
import com.zt.idiom.lib_basic.utils.ViewUtil;
import com.zt.idiom.library.R;
import com.zt.idiom.library.databinding.DialogBottomTaskBinding;

import java.util.List;

public class DialogManager {

    public static DialogManager manager;

    /**
     * Creates the instance on the first call and checks again inside the class lock, so two
     * threads that arrive together do not both construct one. Later calls return the same object.
     */
    public static DialogManager getInstance() {
        if (manager == null) {
            synchronized (DialogManager.class) {
                if (manager == null) {
                    manager = new DialogManager();
                }
            }
        }

        return manager;
    }

    /**
     *签到列表弹窗
     */
    public void showTaskDialog(Activity context, List<TaskList> signList,List<TaskList> taskList, RiChangTaskCallBack back) {
        // All the view setup runs inside the callback that ViewUtil calls with the dialog and the
        // inflated root view.
        ViewUtil.showTransparentBottomSheet(context, R.layout.dialog_bottom_task, (dialog, view) -> {
            DialogBottomTaskBinding binding = DataBindingUtil.bind(view);
            ViewUtil.setOnClick(binding.ivClose, view1 -> dialog.dismiss());
            // Seven columns lay the sign-in entries out in rows of seven; for example, fourteen
            // entries fill two rows.
            GridLayoutManager layoutManager = new GridLayoutManager(context,7);
            binding.firstRecycler.setLayoutManager(layoutManager);
            TaskSignInAdapter adapter = new TaskSignInAdapter(context);
            binding.firstRecycler.setAdapter(adapter);
            adapter.setData(signList);

            binding.secondRecycler.setLayoutManager(new LinearLayoutManager(context));
            TaskAdapter taskAdapter = new TaskAdapter(context);
            binding.secondRecycler.setAdapter(taskAdapter);
            taskAdapter.setData(taskList);
            //进行签到请求
            adapter.setOnItemClickListener((obj, position) -> {
                completeSignIn(context, obj.id, new TaskSuccess<String>() {
                    @Override
                    public void onTaskSuccess(String obj) {
                        // Marks the clicked entry as signed and redraws the grid without fetching
                        // the sign-in list again. A template gold of "30" is then reported as 30.
                        adapter.getData().get(position).user_sign_status = 1;
                        adapter.notifyDataSetChanged();
                        back.isUpHouseTask(Integer.parseInt(adapter.getData().get(position).template.gold));
                    }
                });
            });
            taskAdapter.setOnItemClickListener(new TaskAdapter.onItemClickListener() {
                @Override
                public void onItemClick(TaskList data) {
                    // A click on an entry whose status is anything other than 1 does nothing.
                    if(data.status == 1){
                        BasicIdBody body = new BasicIdBody(context);
                        body.id = data.id;
                        TaskPresenter.getInstance().completeTask(context, body, new TaskSuccess<String>() {
                            @Override
                            public void onTaskSuccess(String obj) {
                                // Shows the String the presenter returned, then reports the
                                // entry's template gold to the caller.
                                SystemManager.get().toast(context,obj);
                                back.isUpHouseTask(Integer.parseInt(data.template.gold));
                            }
                        });
                    }
                }
            });
        });
    }

    /**
     * 完成签到
     * @param context
     * @param id
     */
    private void completeSignIn(Activity context, int id, TaskSuccess<String> taskSuccess) {
        // Wraps the entry id in a BasicIdBody, which also carries the device and user fields, and
        // passes the caller's callback through unchanged.
        BasicIdBody body = new BasicIdBody(context);
        body.id = id;
        TaskPresenter.getInstance().completeSignIn(context, body, taskSuccess);
    }

    /**
     * 完成任务
     * @param context
     */
    private void completeTask(Activity context, int id, TaskAdapter taskAdapter) {
        // On success, this variant shows the returned text and redraws the given task adapter
        // instead of reporting gold.
        BasicIdBody body = new BasicIdBody(context);
        body.id = id;
        TaskPresenter.getInstance().completeTask(context, body, new TaskSuccess<String>() {
            @Override
            public void onTaskSuccess(String obj) {
                SystemManager.get().toast(context,obj);
                taskAdapter.notifyDataSetChanged();
            }
        });
    }
}
