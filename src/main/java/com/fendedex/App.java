package com.fendedex;

import com.fendedex.utils.rxhttp.RxHttpManager;
import com.zt.idiom.BasicApplication;

/**
 * The application of both modules: BasicApplication's managers, then this app's own setup. Its
 * static members hold the state and shared calls the screens use.
 */
public class App extends BasicApplication {

    public static App getInstance() {
        return (App) mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RxHttpManager.init(this);
    }
}
