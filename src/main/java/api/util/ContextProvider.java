package api.util;

import android.content.Context;

import com.fendedex.App;

public class ContextProvider {

    public static Context getContext() {
        return App.getInstance();
    }
}
