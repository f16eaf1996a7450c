/*
 * Wraps the task calls of TaskApi: listing tasks and completing sign-in, new, GuaJi and level
 * tasks. Each method builds a Task with the inherited getTask from the activity and an mService
 * call, executes it with an anonymous ProgressCallback, and forwards a non-null response to the
 * caller's callback. Every completion method first calls
 * MethodManager.getInstance().getUserInfo(activity) and then the callback, while the three list
 * methods skip that call. Only getGJTaskList forwards failures to its caller.
 */
package com.zt.idiom.app.presenter;

import api.TaskApi;

import android.app.Activity;
import android.util.Log;

import com.zt.idiom.app.callback.NewTaskCallBack;
import com.zt.idiom.app.callback.ProgressCallback;
import com.zt.idiom.app.callback.TaskStatusCallBack;
import com.zt.idiom.app.callback.TaskSuccess;
import com.zt.idiom.app.entity.body.BasicBody;
import com.zt.idiom.app.entity.body.BasicIdBody;
import com.zt.idiom.app.entity.body.GuaJiBody;
import com.zt.idiom.app.entity.body.GuanKaBody;
import com.zt.idiom.app.entity.body.TaskBody;
import com.zt.idiom.app.entity.original.GuaJiList;
import com.zt.idiom.app.entity.original.NewTaskResult;
import com.zt.idiom.app.entity.original.TaskList;
import com.zt.idiom.app.manager.MethodManager;
import com.zt.idiom.lib_basic.data.remote.DataSource;

import java.util.List;

public class TaskPresenter extends DataSource<TaskApi> {

    public static TaskPresenter sInstance;

    /**
     * Lazily creates the single shared instance; the lock is only taken while sInstance is still
     * null.
     */
    public static TaskPresenter getInstance() {
        if (sInstance == null) {
            synchronized (TaskPresenter.class) {
                if (sInstance == null) {
                    sInstance = new TaskPresenter();
                }
            }
        }
        return sInstance;
    }

    /**
     * 任务列表
     */
    public void getTaskList(Activity activity, BasicBody body, final TaskSuccess<List<TaskList>> callback) {
        Task task = getTask(activity, mService.listTasks(body));
        task.execute(new ProgressCallback<List<TaskList>>(activity) {
            @Override
            public void onSuccess(List<TaskList> response) {
                if (response != null) {
                    // An empty list is treated like a null one: the callback is not called, so a
                    // response of zero tasks reports nothing to the caller.
                    if(response.size()>0){
                        callback.onTaskSuccess(response);
                    }
                }
            }
        });
    }

    /**
     * 签到任务
     */
    public void completeSignIn(final Activity activity, BasicIdBody body, final TaskSuccess<String> callback) {
        Task task = getTask(activity, mService.completeSign(body));
        task.execute(new ProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    // The user-info call runs before the caller's callback, on every non-null
                    // response, whatever the response string holds.
                    MethodManager.getInstance().getUserInfo(activity);
                    callback.onTaskSuccess(response);
                }
            }
        });
    }
    /**
     *新手任务
     */
    public void getNewTaskList(Activity activity, TaskBody body, final NewTaskCallBack callBack) {
        // New tasks use their own NewTaskCallBack and its isNewTaskResult method instead of
        // TaskSuccess.
        Task task = getTask(activity, mService.getNewTask(body));
        task.execute(new ProgressCallback<NewTaskResult>(activity) {
            @Override
            public void onSuccess(NewTaskResult response) {
                if (response != null) {
                    callBack.isNewTaskResult(response);
                }else {
                    Log.e("TAGAAA","WSAD");
                }
            }
        });
    }

    /**
     * 完成任务
     */
    public void completeTask(final Activity activity, BasicIdBody body, final TaskSuccess<String> callback) {
        // Shares its flow with completeSignIn and completeNewTask; they differ only in which
        // service call builds the Task.
        Task task = getTask(activity, mService.completeTask(body));
        task.execute(new ProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    MethodManager.getInstance().getUserInfo(activity);
                    callback.onTaskSuccess(response);
                }
            }
        });
    }
    /**
     * 新手任务
     */
    public void completeNewTask(final Activity activity, BasicIdBody body, final TaskSuccess<String> callback) {
        Task task = getTask(activity, mService.completeNewTask(body));
        task.execute(new ProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    MethodManager.getInstance().getUserInfo(activity);
                    callback.onTaskSuccess(response);
                }
            }
        });
    }
    /**
     * 挂机列表
     */
    public void getGJTaskList(Activity activity, TaskBody body, final TaskStatusCallBack<GuaJiList> callback) {
        // The list is requested with a TaskBody. The overridden onFailure hands the failure
        // message straight to the caller, while a null success response is still dropped.
        Task task = getTask(activity, mService.getGuajiTask(body));
        task.execute(new ProgressCallback<GuaJiList>(activity) {

            @Override
            public void onFailure(String msg) {
                callback.onTaskFailure(msg);
            }

            @Override
            public void onSuccess(GuaJiList response) {
                // Unlike a failure, a null success body reaches neither callback method, so the
                // caller receives no call at all.
                if (response != null) {
                    callback.onTaskSuccess(response);
                }
            }
        });
    }
    /**
     * 完成挂机任务
     */
    public void completeGJTask(final Activity activity, GuaJiBody body, final TaskSuccess<GuaJiList> callback) {
        // Completing a GuaJi task returns a GuaJiList rather than a string, and it is handed to
        // the callback after the user-info call.
        Task task = getTask(activity, mService.completeGuaji(body));
        task.execute(new ProgressCallback<GuaJiList>(activity) {
            @Override
            public void onSuccess(GuaJiList response) {
                if (response != null) {
                    MethodManager.getInstance().getUserInfo(activity);

                    callback.onTaskSuccess(response);
                }
            }
        });
    }
    /**
     * 完成关卡任务
     */
    public void completeGk(final Activity activity, GuanKaBody body, final TaskSuccess<String> callback) {
        // completeGk and completeLeiJiGk send the same GuanKaBody type but to different service
        // calls, completeGuanka and completeGuankaTotal; their callbacks behave identically.
        Task task = getTask(activity, mService.completeGuanka(body));
        task.execute(new ProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    MethodManager.getInstance().getUserInfo(activity);
                    callback.onTaskSuccess(response);
                }
            }
        });
    }
    /**
     * 完成累计关卡任务
     */
    public void completeLeiJiGk(final Activity activity, GuanKaBody body, final TaskSuccess<String> callback) {
        Task task = getTask(activity, mService.completeGuankaTotal(body));
        task.execute(new ProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    MethodManager.getInstance().getUserInfo(activity);
                    callback.onTaskSuccess(response);
                }
            }
        });
    }
}
