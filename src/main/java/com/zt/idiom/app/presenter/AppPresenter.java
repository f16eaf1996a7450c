/*
 * Wraps the account, WeChat, update and withdrawal calls of UserApi. Each method passes the
 * activity and a call built from the inherited mService to getTask, executes the resulting Task
 * with an anonymous ProgressCallback, and hands a non-null response to the caller's callback. A
 * null response is dropped, except in updateRecord, which shows a toast instead. getInstance keeps
 * one shared instance, so every caller goes through the same DataSource and its mService.
 */
package com.zt.idiom.app.presenter;

import api.UserApi;

import android.app.Activity;

import com.zt.idiom.BasicApplication;
import com.zt.idiom.app.callback.ProgressCallback;
import com.zt.idiom.app.callback.TaskStatusCallBack;
import com.zt.idiom.app.callback.TaskSuccess;
import com.zt.idiom.app.entity.body.BasicBody;
import com.zt.idiom.app.entity.body.WithdrawBody;
import com.zt.idiom.app.entity.body.WithdrawRecordBody;
import com.zt.idiom.app.entity.original.BindInfo;
import com.zt.idiom.app.entity.original.UpdateResult;
import com.zt.idiom.app.entity.original.UserInfo;
import com.zt.idiom.app.entity.original.WithdrawRecordResults;
import com.zt.idiom.app.entity.original.WithdrawResult;
import com.zt.idiom.lib_basic.data.remote.DataSource;
import com.zt.idiom.lib_basic.manager.impl.SystemManager;

import java.util.List;

public class AppPresenter extends DataSource<UserApi> {

    public static AppPresenter sInstance;

    /**
     * Lazy singleton with double-checked locking; the second null test inside the lock keeps two
     * threads that both saw null from creating two instances.
     */
    public static AppPresenter getInstance() {
        if (sInstance == null) {
            synchronized (AppPresenter.class) {
                if (sInstance == null) {
                    sInstance = new AppPresenter();
                }
            }
        }
        return sInstance;
    }

    public void unBindWx(Activity activity,BasicBody basicBody, final TaskSuccess<String> success) {
        Task task = getTask(activity, mService.unbindWechat(basicBody));
        task.execute(new ProgressCallback<String>(activity) {
            // Overridden to return true here and in completeWithdraw; the other methods of this
            // class keep ProgressCallback's own isShowProgress.
            @Override
            public boolean isShowProgress() {
                return true;
            }

            @Override
            public void onSuccess(String baseResponse) {
                // Only a non-null body reaches the success callback; a null one is silently
                // ignored.
                if (baseResponse != null) {
                    success.onTaskSuccess(baseResponse);
                }
            }
        });
    }

    /**
     * 微信登录
     */
    public void wxLogin(Activity activity, BasicBody body, final TaskSuccess<BindInfo> success) {
        Task task = getTask(activity, mService.wxLogin(body));
        task.execute(new ProgressCallback<BindInfo>(activity) {
            @Override
            public void onSuccess(BindInfo response) {
                if (response != null) {
                    success.onTaskSuccess(response);
                }
            }
        });
    }
    /**
     * 检查更新
     */
    public void updateRecord(final Activity activity, final TaskSuccess<UpdateResult> callback) {
        // The release check sends the channel code from BasicApplication, the installed version
        // name and code from SystemManager, and the fixed string "1" as the fourth argument.
        String channel_codo = BasicApplication.channel_codo;
        Task task = getTask(activity, mService.getLatestRelease(channel_codo, SystemManager.get().getVersionName(activity), SystemManager.get().getVersionCode(activity), "1"));
        task.execute(new ProgressCallback<UpdateResult>(activity) {

            @Override
            public void onSuccess(UpdateResult response) {
                // Here a null response is read as no update being available: the user gets a toast
                // saying there is nothing to update, and the callback is not called.
                if (response != null) {
                    callback.onTaskSuccess(response);
                } else {
                    SystemManager.get().toast(activity, "暂无更新内容");
                }

            }
        });
    }
    /**
     * 提现列表
     */
    public void getWithdrawList(Activity activity, WithdrawBody body, final TaskSuccess<WithdrawResult> callback) {
        // The withdrawal list is fetched through the service's own getTask call, which is separate
        // from the inherited getTask(activity, call) that wraps it.
        Task task = getTask(activity, mService.getTask(body));
        task.execute(new ProgressCallback<WithdrawResult>(activity) {
            @Override
            public void onSuccess(WithdrawResult response) {
                if (response != null) {
                    // The callback fires only when both news_withdrawl and withdrawal_list are
                    // non-null and non-empty. For example, a response with three news entries but
                    // an empty withdrawal_list reaches nobody.
                    if(response.news_withdrawl!=null&&response.news_withdrawl.size()>0){
                        if(response.withdrawal_list!=null&&response.withdrawal_list.size()>0){
                            callback.onTaskSuccess(response);
                        }
                    }

                }
            }
        });
    }
    /**
     * 完成提现
     */
    public void completeWithdraw(Activity activity, WithdrawBody body, final TaskSuccess<String> callback) {
        Task task = getTask(activity, mService.withdraw(body));
        task.execute(new ProgressCallback<String>(activity) {
            @Override
            public boolean isShowProgress() {
                return true;
            }

            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    callback.onTaskSuccess(response);
                }
            }
        });
    }
    /**
     * 设备登录
     */
    public void deviceLogin(Activity activity, BasicBody body, final TaskStatusCallBack<UserInfo> callback) {
        // Login by device passes a TaskStatusCallBack rather than a TaskSuccess, so the caller can
        // also receive the failure message through onTaskFailure.
        Task task = getTask(activity, mService.deviceLogin(body));
        task.execute(new ProgressCallback<UserInfo>(activity) {


            // Only deviceLogin passes failures on to its callback in this class. The other methods
            // give their callbacks nothing on failure.
            @Override
            public void onFailure(String msg) {
                callback.onTaskFailure(msg);
            }

            @Override
            public void onSuccess(UserInfo response) {
                if (response != null) {
                    callback.onTaskSuccess(response);
                }
            }
        });
    }
    /**
     * 提现记录
     */
    public void withdrawRecord(Activity activity, WithdrawRecordBody body, final TaskSuccess<WithdrawRecordResults> callback) {
        // Withdrawal records come from the service's userActive call; a non-null
        // WithdrawRecordResults is forwarded unchanged.
        Task task = getTask(activity, mService.userActive(body));
        task.execute(new ProgressCallback<WithdrawRecordResults>(activity) {
            @Override
            public void onSuccess(WithdrawRecordResults response) {
                if (response != null) {
                    callback.onTaskSuccess(response);
                }
            }
        });
    }

}
