/*
 * Checks that the StatsObserver stats callback returns rather than blocking. It runs the call on
 * its own thread, waits up to two seconds and fails if that thread is still alive.
 */
package com.fendedex.utils;

import static org.junit.Assert.assertFalse;

import android.content.pm.PackageStats;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatsObserverTest {

    @Test
    public void theStatsCallbackGivesItsBinderThreadBack() throws InterruptedException {
        Thread binder = new Thread(() -> {
            try {
                new StatsObserver().onGetStatsCompleted(new PackageStats("com.dd.words"), true);
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
        });
        // A daemon thread means a callback that hangs forever cannot keep the test JVM from
        // exiting.
        binder.setDaemon(true);
        binder.start();
        binder.join(2000);
        assertFalse(binder.isAlive());
    }
}
