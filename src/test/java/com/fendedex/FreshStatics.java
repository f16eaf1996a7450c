package com.fendedex;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.fendedex.ui.MainActivity;
import com.fendedex.utils.ViewUtil;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test, resets what is kept in statics for the life of the process: each test starts
 * the app as a new process would, but the test classes share the classes of one JVM, whose main
 * looper Robolectric empties between tests. ButterKnife's click debouncer is re-armed by a message
 * on that looper, FileProvider caches its roots, which hold an earlier test's folders, home keeps
 * the new-user red packet it loaded, and the fast-click guard the time of a click on an earlier
 * test's clock. Robolectric finds this through META-INF/services.
 */
public final class FreshStatics implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            if (Looper.getMainLooper() != null) { // else no test ran yet in this sandbox
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
            }
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            MainActivity.newTaskResult = null;
            ViewUtil.lastClickTime = 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
