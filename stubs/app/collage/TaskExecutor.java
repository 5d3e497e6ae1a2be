package app.collage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the AMap lite map SDK's background executor. */
public final class TaskExecutor {
    private static final ExecutorService INSTANCE = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    public static ExecutorService getInstance() {
        return INSTANCE;
    }
}
