/*
 * Wraps up to two Retrofit calls, one returning a TaskResponse envelope and one returning a bare
 * body, and delivers their outcome to a TaskCallback on the main thread. Callers set the activity
 * and the calls, then run execute, which reports onStart at once and enqueues each call not yet
 * executed. Each result is unpacked in its Retrofit callback and re-posted through a Handler on
 * the main looper. cancel stops both calls, drops pending posts and clears the context, callback
 * and handler, after which late responses are ignored.
 */
package com.zt.idiom.lib_basic.data;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zt.idiom.lib_basic.event.TokenExpireEvent;
import com.zt.idiom.lib_basic.manager.impl.OttoManager;
import com.zt.idiom.lib_basic.utils.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Task<T> {

    /**
     * Bound to the main looper; success, failure and finish callbacks are all posted through it.
     */
    public Handler mHandler;

    public Activity mTaskContext;

    public TaskCallback<T> mTaskCallback;

    /**
     * Envelope call; mString below is a second call whose body goes straight to onTaskSuccess.
     */
    public Call<TaskResponse<T>> mCall;

    public Call<T> mString;

    public Task() {
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    public interface TaskCallback<T> {
        void onStart();

        void onTaskSuccess(T data);

        void onTaskFailure(String error);

        void onTaskFinish();

        void onTaskReload();

        void onTaskDestroy();
    }

    private boolean checkNotNull(Object reference) {
        return reference != null;
    }

    /**
     * Delivery gate for the envelope call: once cancel has nulled the context, callback and
     * handler, a late response fails this check and nothing is posted.
     */
    private boolean isValid() {
        return mCall != null && mTaskContext != null && mTaskCallback != null && mHandler != null;
    }

    private boolean isStringValid() {
        return mString != null && mTaskContext != null && mTaskCallback != null && mHandler != null;
    }

    /**
     * Cancels whichever calls are set and still live, removes queued posts, sends onTaskDestroy
     * only if a callback is still held, then nulls the fields so isValid and isStringValid turn
     * false.
     */
    public void cancel() {
        if (checkNotNull(mCall)) {
            if (!mCall.isCanceled()) {
                mCall.cancel();
                LogUtil.d("取消请求任务" + (mTaskContext == null ? "" : mTaskContext.toString()));
            }
        }

        if (checkNotNull(mString)) {
            if (!mString.isCanceled()) {
                mString.cancel();
                LogUtil.d("取消请求任务" + (mTaskContext == null ? "" : mTaskContext.toString()));
            }
        }

        if (mHandler != null) {
            // A null token removes every queued callback and message, so success or finish posts
            // already waiting never run.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (checkNotNull(mTaskCallback)) {
            mTaskCallback.onTaskDestroy();
            mTaskCallback = null;
        }

        mTaskContext = null;
        mHandler = null;
    }

    public void execute(TaskCallback<T> callback) {
        LogUtil.d("开始请求任务");
        mTaskCallback = callback;
        // onStart runs synchronously on the caller's thread, before either call is enqueued, so
        // the callback must not be null.
        mTaskCallback.onStart();

        // Skips a call that already ran, since a Retrofit Call can be executed only once.
        if (checkNotNull(mCall) && !mCall.isExecuted()) {
            mCall.enqueue(new Callback<TaskResponse<T>>() {
                @Override
                public void onResponse(Call<TaskResponse<T>> call, Response<TaskResponse<T>> response) {

                    if (isValid()) {
                        if (response.isSuccessful()) {
                            // Within a 2xx response, the envelope's code picks success (200),
                            // token expiry (401) or failure with its msg.
                            final TaskResponse taskResponse = response.body();
                            if (taskResponse != null) {
                                if (taskResponse.isTaskSuccess()) {
                                    try {
                                        mHandler.post(() -> mTaskCallback.onTaskSuccess((T) taskResponse.data));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (taskResponse.isTaskExpire()) {
                                    // Code 401 puts a TokenExpireEvent with the server message on
                                    // the bus; onTaskFinish follows through mHandler below.
                                    OttoManager.get().post(new TokenExpireEvent(taskResponse.msg));
                                } else {
                                    mHandler.post(() -> mTaskCallback.onTaskFailure(taskResponse.msg));
                                }
                            } else {
                                mHandler.post(() -> mTaskCallback.onTaskFailure(response.message()));
                            }
                        } else {
                            mHandler.post(() -> mTaskCallback.onTaskFailure(response.message()));
                        }

                        // Posted after the success or failure post, so the main-thread queue runs
                        // finish last.
                        mHandler.post(() -> mTaskCallback.onTaskFinish());
                    }
                }

                @Override
                public void onFailure(Call<TaskResponse<T>> call, Throwable e) {

                    // Transport failure: the callback gets the fixed connect-error text rather
                    // than the throwable's message, then finish, both in one post.
                    if (isValid()) {
                        mHandler.post(() -> {
                            mTaskCallback.onTaskFailure(TaskStatus.getConnectError());
                            mTaskCallback.onTaskFinish();
                        });
                    }
                }
            });
        }

        if (checkNotNull(mString) && !mString.isExecuted()) {
            mString.enqueue(new Callback<T>() {

                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    if (isStringValid()) {
                        if (response.isSuccessful()) {
                            final T taskString = response.body();
                            // An empty body counts as failure and reports the HTTP reason phrase.
                            if (taskString != null) {
                                try {
                                    mHandler.post(() -> mTaskCallback.onTaskSuccess(taskString));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                mHandler.post(() -> mTaskCallback.onTaskFailure(response.message()));
                            }
                        } else {
                            mHandler.post(() -> mTaskCallback.onTaskFailure(response.message()));
                        }

                        mHandler.post(() -> mTaskCallback.onTaskFinish());
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    call.toString();
                    if (isStringValid()) {
                        mHandler.post(() -> {
                            mTaskCallback.onTaskFailure(TaskStatus.getConnectError());
                            mTaskCallback.onTaskFinish();
                        });
                    }
                }
            });
        }
    }

    public Activity getTaskContext() {
        return mTaskContext;
    }

    public Call<T> getmString() {
        return mString;
    }

    public void setTaskContext(Activity mTaskContext) {
        this.mTaskContext = mTaskContext;
    }

    public void setCall(Call<TaskResponse<T>> call) {
        this.mCall = call;
    }

    public void setmString(Call<T> mString) {
        this.mString = mString;
    }
}
