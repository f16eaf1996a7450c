package api.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutors {
    /** File work, one task after another. */
    public static final Executor IO = Executors.newSingleThreadExecutor();
}
