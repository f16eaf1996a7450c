package api.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPools {
    /** For work that may block, such as waiting for a service. */
    public static final Executor WORKER = Executors.newCachedThreadPool();
}
