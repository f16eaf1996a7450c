/*
 * Fetches the main config through ConfigModel and hands it to the attached GetConfigView.
 * attachView must come before loadConfig, because the view is also the lifecycle owner the request
 * is bound to. On failure the view gets onConfigLoaded(null), so views must treat null as a failed
 * load.
 */
package com.fendedex.base;

import android.util.Log;

import com.fendedex.utils.Logger;

public class ConfigPresenter implements BasePresenter<GetConfigView> {

    public static final String TAG = "ConfigPresenter";
    public ConfigModel model;
    public GetConfigView view;

    public ConfigPresenter() {
        this.model = new ConfigModel();
    }

    public void attachView(GetConfigView view) {
        Log.e(TAG, "attachView");
        this.view = view;
    }

    public void loadConfig() {
        Logger.info("getLevel==============0");
        model.getMainConfig(view).subscribe(result -> {
            Logger.info("getLevel==============111");
            try {
                // view is not null-checked here, and any throw from the callback is logged.
                view.onConfigLoaded(result);
            } catch (Exception e) {
                Log.e(TAG, "onConfigLoaded", e);
            }
        }, error -> {
            Logger.error(TAG, error.getMessage());
            Logger.info("getLevel==============222");
            if (view != null) view.onConfigLoaded(null);
        });
    }
}
