package api.util;

import android.util.Log;

public class Logger2 {

    public static void debug(String tag, Object... parts) {
        StringBuilder msg = new StringBuilder();
        for (Object part : parts) {
            msg.append(part);
        }
        Log.d(tag, msg.toString());
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
