package app.collage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the AMap search SDK's shared pool that runs asynchronous searches. */
public final class ThreadPool {
    private static final ExecutorService INSTANCE = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static ExecutorService getInstance() {
        return INSTANCE;
    }
}
