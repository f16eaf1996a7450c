/*
 * Gives each subclass a Retrofit proxy for the API interface named by its type argument. All
 * proxies come from one lazily built Retrofit that the whole process shares. getTask wraps a Call
 * in a Task tied to an activity and registers it with TasksManager, so that activity's requests
 * can be cancelled together.
 */
package com.zt.idiom.lib_basic.data.remote;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zt.idiom.BasicApplication;
import com.zt.idiom.lib_basic.data.MyInterceptor;
import com.zt.idiom.lib_basic.data.TaskResponse;
import com.zt.idiom.lib_basic.manager.impl.TasksManager;
import com.zt.idiom.library.R;

import java.lang.reflect.ParameterizedType;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the backend named by R.string.base_url. S is the API interface a subclass
 * serves; callbacks run on the main looper.
 */
public class DataSource<S> {

    /**
     * Shared by every DataSource; it is created on first use inside the synchronized retrofit().
     */
    private static Retrofit retrofit;

    public S mService;

    @SuppressWarnings("unchecked")
    public DataSource() {
        // Reads S from the direct superclass, so only a subclass such as X extends DataSource<Api>
        // works; new DataSource<Api>() has Object as superclass, which is no ParameterizedType,
        // and the cast throws.
        Class<S> service = (Class<S>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        mService = retrofit().create(service);
    }

    /**
     * Synchronized so that concurrent first constructions build a single Retrofit; every later
     * call returns the same one.
     */
    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(BasicApplication.get().getString(R.string.base_url))
                    .client(new OkHttpClient.Builder().addInterceptor(new MyInterceptor()).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build();
        }
        return retrofit;
    }

    /**
     * Registers the task under the activity before returning it, so
     * TasksManager.clearTask(activity) can cancel it with the others.
     */
    public <T> Task<T> getTask(Activity activity, Call<TaskResponse<T>> call) {
        Task<T> task = new Task<>();
        task.setTaskContext(activity);
        task.setCall(call);
        TasksManager.get().addTask(activity, task);
        return task;
    }

    public static class Task<T> extends com.zt.idiom.lib_basic.data.Task<T> {
    }
}
