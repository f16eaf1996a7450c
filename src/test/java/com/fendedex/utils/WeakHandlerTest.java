/*
 * Checks that WeakHandler passes each message on to its IHandler target, both at once and after a
 * delay. The target stays reachable through a local variable, and the test drives Robolectric's
 * main looper by hand so it controls when delayed messages come due.
 */
package com.fendedex.utils;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WeakHandlerTest {

    @Test
    public void deliversMessagesToALiveTarget() {
        List<Integer> seen = new ArrayList<>();
        WeakHandler.IHandler target = message -> seen.add(message.what);
        WeakHandler handler = new WeakHandler(target);
        handler.sendMessage(Message.obtain(handler, 7));
        handler.sendEmptyMessageDelayed(8, 1000);
        // This runs only what is due now, so message 7 arrives but message 8, due in 1000 ms, does
        // not yet.
        ShadowLooper.idleMainLooper();
        assertEquals(1, seen.size());
        // Advancing the clock one second makes 8 due, and the order in seen shows 7 came first.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(java.util.Arrays.asList(7, 8), seen);
    }
}
