/*
 * Follows the same flow as ConfigPresenter, but for a word. loadWord passes coin and level to
 * ConfigModel.getWord, bound to the attached view's lifecycle, so attachView must run first. The
 * view's onWordLoaded gets the WordDto, or null on error.
 */
package com.fendedex.base;

import android.util.Log;

import com.fendedex.utils.Logger;

public class LevelPresenter implements BasePresenter<GetLevelView> {

    public static final String TAG = "LevelPresenter";
    public LevelPresenter() {
        this.model = new ConfigModel();
    }

    public ConfigModel model;
    public GetLevelView view;

    public void attachView(GetLevelView view) {
        this.view = view;
    }

    public void loadWord(int coin, int level) {
        model.getWord(view, coin, level).subscribe(result -> {
            try {
                // view is not null-checked here, and any throw from the callback is logged.
                view.onWordLoaded(result);
            } catch (Exception e) {
                Log.e(TAG, "onWordLoaded", e);
            }
        }, error -> {
            Logger.error(TAG,error.getMessage());
            if (view != null) view.onWordLoaded(null);
        });
    }
}
