/*
 * Turns screen-level actions into presenter calls. Each method builds a body from the Context,
 * fills in the ids or amounts it needs, and hands it to TaskPresenter or AppPresenter together
 * with a callback. List calls choose their data set through module_id or type, using the constants
 * below. Results are forwarded to the caller, cached in SPUtil (the user record as Gson JSON, and
 * the first checkpoint entry's id, guanka_number and gold), or used to open DialogManager's task
 * dialog. isShowGuanKaGoldDialog reads the checkpoint cache and fetches it first when it is
 * missing.
 */
package com.zt.idiom.app.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zt.idiom.app.callback.CurrentGuanKaCallBack;
import com.zt.idiom.app.callback.GuaJiTaskCallBack;
import com.zt.idiom.app.callback.GuankaGoldCallBack;
import com.zt.idiom.app.callback.NewTaskCallBack;
import com.zt.idiom.app.callback.RiChangTaskCallBack;
import com.zt.idiom.app.callback.SignCallback;
import com.zt.idiom.app.callback.TaskCallBack;
import com.zt.idiom.app.callback.TaskStatusCallBack;
import com.zt.idiom.app.callback.TaskSuccess;
import com.zt.idiom.app.entity.body.BasicBody;
import com.zt.idiom.app.entity.body.BasicIdBody;
import com.zt.idiom.app.entity.body.GuaJiBody;
import com.zt.idiom.app.entity.body.GuanKaBody;
import com.zt.idiom.app.entity.body.TaskBody;
import com.zt.idiom.app.entity.original.GuaJiList;
import com.zt.idiom.app.entity.original.TaskList;
import com.zt.idiom.app.entity.original.UserInfo;
import com.zt.idiom.app.presenter.AppPresenter;
import com.zt.idiom.app.presenter.TaskPresenter;
import com.zt.idiom.lib_basic.utils.SPUtil;

import java.util.List;

public class MethodManager {

    public static MethodManager methodManager;

    /**
     * 签到
     */
    public static final int SIGN_IN_MOULE_ID = 1;
    /**
     * 任务
     */
    public static final int DAILY_TASKS_MOULE_ID = 2;
    /**
     * 关卡
     */
    public static final int CHECKPOINT_MOULE_ID = 3;
    /**
     * 关卡任务
     */
    public static final int CHECKPOINT_TASK_MOULE_ID = 4;
    /**
     * 挂机任务
     */
    public static final int HOOK_TASK_TYPE = 5;
    /**
     * 新手任务
     */
    public static final int New_TASK_TYPE = 6;
    /**
     * 升级房屋模块Id
     */
    public static final int UpHouse_MOULE_ID = 7;

    /**
     * Creates the shared instance lazily and rechecks under the class lock; later calls return the
     * same object.
     */
    public static MethodManager getInstance() {
        if (methodManager == null) {
            synchronized (MethodManager.class) {
                if (methodManager == null) {
                    methodManager = new MethodManager();
                }
            }
        }
        return methodManager;
    }

    /**
     * 领取签到奖励
     *
     * @param id
     */
    public void completeSignIn(Activity context, int id, TaskSuccess<String> taskSuccess) {
        // Puts the entry id into a BasicIdBody; the callback reaches TaskPresenter.completeSignIn
        // unchanged.
        BasicIdBody body = new BasicIdBody(context);
        body.id = id;
        TaskPresenter.getInstance().completeSignIn(context, body, taskSuccess);
    }

    /**
     * 领取关卡金币奖励
     */
    public void completeGuanKaGold(Activity context, int number, int id, boolean isdouble, TaskSuccess<String> taskSuccess) {
        // Both GuanKa methods fill the same three fields and differ only in the presenter call:
        // completeGk here, completeLeiJiGk in the next method.
        GuanKaBody body = new GuanKaBody(context);
        body.number = number;
        body.id = id;
        body.isdouble = isdouble;
        TaskPresenter.getInstance().completeGk(context, body, taskSuccess);
    }

    /**
     * 领取关卡累计奖励
     */
    public void completeGuanKaTask(Activity context, int number, int id, boolean isdouble, TaskSuccess<String> taskSuccess) {
        GuanKaBody body = new GuanKaBody(context);
        body.id = id;
        body.number = number;
        body.isdouble = isdouble;
        TaskPresenter.getInstance().completeLeiJiGk(context, body, taskSuccess);
    }

    /**
     * 获取当前关卡累计任务信息
     */
    public void getCurrentGuanKaTask(Activity context, CurrentGuanKaCallBack callBack) {
        // module_id 4 (CHECKPOINT_TASK_MOULE_ID) selects the checkpoint task list. If callBack is
        // null, the result goes nowhere.
        BasicBody body = new BasicBody(context);
        body.module_id = CHECKPOINT_TASK_MOULE_ID;
        TaskPresenter.getInstance().getTaskList(context, body, new TaskSuccess<List<TaskList>>() {
            @Override
            public void onTaskSuccess(List<TaskList> obj) {
                if(callBack!=null){
                    callBack.isCurrentGuanKaTaskInfo(obj);
                }
            }
        });
    }

    /**
     * 领取升级房屋任务奖励
     */
    public void completeTask(Activity context, int id, TaskSuccess<String> taskSuccess) {
        // Same body as completeSignIn, but sent through TaskPresenter.completeTask.
        BasicIdBody body = new BasicIdBody(context);
        body.id = id;
        TaskPresenter.getInstance().completeTask(context, body, taskSuccess);
    }

    /**
     * 领取挂机奖励
     */
    public void completeGuaJiTask(Activity context, int gold, int id, TaskSuccess<GuaJiList> taskSuccess) {
        // gold is whatever the caller passes in; it is not read from a cache. The callback
        // receives a GuaJiList.
        GuaJiBody body = new GuaJiBody(context);
        body.id = id;
        body.gold = gold;
        TaskPresenter.getInstance().completeGJTask(context, body, taskSuccess);
    }

    /**
     * 完成新手任务
     */
    public void completeNewTask(Activity context, int id, TaskSuccess<String> taskSuccess) {
        // Same body as completeTask, but routed to completeNewTask.
        BasicIdBody body = new BasicIdBody(context);
        body.id = id;
        TaskPresenter.getInstance().completeNewTask(context, body, taskSuccess);
    }

    /**
     * 获取全局的数据 包括用户信息和关卡配置
     */
    public void getAppConfig(Activity context, TaskStatusCallBack<UserInfo> callback) {
        // Starts the user fetch and then the checkpoint config fetch. The config call gets no
        // callback, so its only effect is to refresh the guanka_id, guanka_number and guanka_gold
        // cache.
        getUserInfo(context, callback);
        getGuanKaConfig(context, null);
    }

    /**
     * 通过用户Id初始化获取用户的金额
     */
    public void loginUserInfo(Activity context, long id) {
        BasicBody body = new BasicBody(context);
        // Replaces the user_id that the constructor took from UserInfoManager with the given id.
        body.user_id = id;
        AppPresenter.getInstance().deviceLogin(context, body, new TaskStatusCallBack<UserInfo>() {
            @Override
            public void onTaskSuccess(UserInfo obj) {
                // Stores the whole record as Gson JSON, with field names as keys. A failure is
                // ignored and nothing is reported.
                String json = new Gson().toJson(obj);
                SPUtil.saveUserInfo(json);
            }

            @Override
            public void onTaskFailure(String msg) {

            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(Activity context, TaskStatusCallBack<UserInfo> callback) {
        // Unlike loginUserInfo, user_id keeps the value the constructor read from UserInfoManager.
        BasicBody body = new BasicBody(context);
        AppPresenter.getInstance().deviceLogin(context, body, new TaskStatusCallBack<UserInfo>() {
            @Override
            public void onTaskSuccess(UserInfo obj) {
                // Saves first and then forwards. When callback is null, only the save happens, and
                // a failure goes unreported.
                String json = new Gson().toJson(obj);
                SPUtil.saveUserInfo(json);
                if(callback!=null){
                    callback.onTaskSuccess(obj);
                }
            }

            @Override
            public void onTaskFailure(String msg) {
                if(callback!=null){
                    callback.onTaskFailure(msg);
                }
            }
        });
    }


    /**
     * 获取关卡配置信息
     *
     * @param context
     */
    private void getGuanKaConfig(Activity context, TaskSuccess<List<TaskList>> callback) {
        BasicBody body = new BasicBody(context);
        // module_id 3 (CHECKPOINT_MOULE_ID) selects the checkpoint config list.
        body.module_id = CHECKPOINT_MOULE_ID;
        TaskPresenter.getInstance().getTaskList(context, body, new TaskSuccess<List<TaskList>>() {
            @Override
            public void onTaskSuccess(List<TaskList> obj) {
                // Only the first entry is read, so the list must hold at least one. Its int id is
                // stored as text (12 becomes "12"), and isShowGuanKaGoldDialog parses it back.
                SPUtil.putString("guanka_id", obj.get(0).id+"");
                SPUtil.putString("guanka_number", obj.get(0).template.guanka_number);
                SPUtil.putString("guanka_gold", obj.get(0).template.gold);
                if (callback != null) {
                    callback.onTaskSuccess(obj);
                }
            }
        });
    }


    /**
     * 获取签到信息
     */
    public void getSignIn(Activity context, SignCallback callback) {
        BasicBody body = new BasicBody(context);
        body.module_id = SIGN_IN_MOULE_ID;
        TaskPresenter.getInstance().getTaskList(context, body, new TaskSuccess<List<TaskList>>() {
            @Override
            public void onTaskSuccess(List<TaskList> obj) {
                // callback is called without a null check, so callers must pass one.
                callback.isSignCallback(obj);
            }
        });
    }

    /**
     * 获取日常任务信息
     *
     * @param context
     */
    public void getTaskList(Activity context, RiChangTaskCallBack back) {
        // Two calls run in sequence: first the daily list, then the sign-in list inside the first
        // call's success handler. The dialog opens only after both have succeeded.
        BasicBody body = new BasicBody(context);
        body.module_id = DAILY_TASKS_MOULE_ID;
        TaskPresenter.getInstance().getTaskList(context, body, new TaskSuccess<List<TaskList>>() {
            @Override
            public void onTaskSuccess(List<TaskList> dailyList) {
                //弹窗同时包含签到的信息
                BasicBody body = new BasicBody(context);
                body.module_id = SIGN_IN_MOULE_ID;
                TaskPresenter.getInstance().getTaskList(context, body, new TaskSuccess<List<TaskList>>() {
                    @Override
                    public void onTaskSuccess(List<TaskList> signList) {
                        // The caller's callback later receives the gold of each entry completed in
                        // the dialog.
                        DialogManager.getInstance().showTaskDialog(context, signList, dailyList, back);
                    }
                });
            }
        });
    }


    /**
     * 获取升级房屋信息
     */
    public void getUpHouseTaskList(Activity context, TaskCallBack callBack) {
        BasicBody body = new BasicBody(context);
        body.module_id = UpHouse_MOULE_ID;
        TaskPresenter.getInstance().getTaskList(context, body, new TaskSuccess<List<TaskList>>() {
            @Override
            public void onTaskSuccess(List<TaskList> obj) {
                // Calls callBack once per entry with its id and its max_gold as text, so max_gold
                // 500 gives "500". An empty list produces no calls.
                for (TaskList list : obj) {
                    callBack.isUpHouseCallback(list.id, String.valueOf(list.template.max_gold));
                }
            }
        });
    }

    /**
     * 挂机任务
     *
     * @param context
     */
    public void getGuaJiTask(Activity context, GuaJiTaskCallBack callBack) {
        TaskBody body = new TaskBody(context);
        body.type = HOOK_TASK_TYPE;
        // On failure the message is not passed on; only onfailGuajiTask is called.
        TaskPresenter.getInstance().getGJTaskList(context, body, new TaskStatusCallBack<GuaJiList>() {
            @Override
            public void onTaskSuccess(GuaJiList obj) {
                if(callBack != null){
                    callBack.isGuaJiTaskInfo(obj);
                }
            }

            @Override
            public void onTaskFailure(String msg) {
                if(callBack != null){
                    callBack.onfailGuajiTask();
                }
            }
        });
    }

    /**
     * 新手任务
     */
    public void getNewTaskList(Activity context, NewTaskCallBack back) {
        TaskBody body = new TaskBody(context);
        body.type = New_TASK_TYPE;
        // back is handed to the presenter directly, with no wrapping here.
        TaskPresenter.getInstance().getNewTaskList(context, body, back);
    }

    /**
     * Makes the same call as the getUserInfo overload that takes a callback, but only saves the
     * result and ignores failures.
     */
    public void getUserInfo(Activity context) {
        BasicBody body = new BasicBody(context);
        AppPresenter.getInstance().deviceLogin(context, body, new TaskStatusCallBack<UserInfo>() {
            @Override
            public void onTaskSuccess(UserInfo obj) {
                String json = new Gson().toJson(obj);
                SPUtil.saveUserInfo(json);
            }

            @Override
            public void onTaskFailure(String msg) {

            }
        });
    }

    /**
     * 通过关卡数及配置判断是否需要给金币
     */
    public void isShowGuanKaGoldDialog(Activity context, int currentGk,GuankaGoldCallBack callBack){
        int guanka_number;
        int id;
        String gold="";

        // Each cached value falls back to 0, or to "" for gold, when it is missing. With nothing
        // cached yet, guanka_number and id are both 0.
        if(TextUtils.isEmpty(SPUtil.getString("guanka_number"))){
            guanka_number = 0;
        }else {
            guanka_number = Integer.parseInt(SPUtil.getString("guanka_number"));
        }

        if(TextUtils.isEmpty(SPUtil.getString("guanka_id"))){
            id = 0;
        }else {
            id = Integer.parseInt(SPUtil.getString("guanka_id"));
        }

        if(TextUtils.isEmpty(SPUtil.getString("guanka_gold"))){
            gold = "";
        }else {
            gold = SPUtil.getString("guanka_gold");
        }

        // A zero number or id means the cache is absent, so the config is fetched (which also
        // refills the cache) and the check uses the fresh first entry. A missing gold alone does
        // not trigger a fetch.
        if(guanka_number == 0 || id == 0){
            //数据为空，需要先调用
            getGuanKaConfig(context, new TaskSuccess<List<TaskList>>() {
                @Override
                public void onTaskSuccess(List<TaskList> obj) {
                    // The reward applies on every multiple of guanka_number. With "5", currentGk
                    // 10 gives true with the entry id and gold, while currentGk 7 gives false, 0,
                    // "".
                    if(currentGk % Integer.parseInt(obj.get(0).template.guanka_number) == 0){
                        callBack.isGuanKaGoldDialog(true, obj.get(0).id,obj.get(0).template.gold);
                        GuanKaBody body = new GuanKaBody(context);
                        body.number = currentGk;
                        body.id = obj.get(0).id;
                    }else {
                        callBack.isGuanKaGoldDialog(false, 0,"");
                    }
                }
            });
        }else{
            // Runs the same multiple test against the cached values, without any presenter call.
            if(currentGk % guanka_number == 0){
                callBack.isGuanKaGoldDialog(true, id,gold);
            }else {
                callBack.isGuanKaGoldDialog(false, 0,"");
            }
        }
    }
}
