/*
 * Starts a BackendStandIn at the app's base_url string and polls a condition until it holds,
 * failing the test after ten seconds.
 */
package com.fendedex.backend;

import static org.junit.Assert.fail;

import com.fendedex.R;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the backend stand-in at the app's base_url, and waits for answers on the main looper. */
public final class Backend {

    public static BackendStandIn start() throws IOException {
        return BackendStandIn.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer in 10 s");
            // Idling the main looper on each pass runs callbacks posted to the main thread, which
            // is what can make done turn true.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
