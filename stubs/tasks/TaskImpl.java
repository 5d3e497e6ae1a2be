/*
 * Listener calls wait in a queue until the task completes. Each queued entry only hands its call
 * to the chosen executor, which is the main thread when none is given. Once there, success and
 * failure listeners check the exception to decide whether to fire.
 */
package tasks;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.RuntimeExecutionException;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play Core's package-private Task implementation. TaskCompletionHolder completes it
 * under {@link #lock} and then flushes {@link #listenerQueue}; a listener added after completion
 * runs at once.
 */
public final class TaskImpl<T> extends Task<T> {
    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean complete;
    public T result;
    public Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> type) throws X {
        synchronized (lock) {
            if (type.isInstance(exception)) {
                throw type.cast(exception);
            }
            return getResult();
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return enqueue(executor, () -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
    }

    @Override
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return enqueue(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    @Override
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        return enqueue(executor, () -> listener.onComplete(this));
    }

    private Task<T> enqueue(Executor executor, Runnable call) {
        listenerQueue.add(() -> executor.execute(call));
        synchronized (lock) {
            if (!complete) {
                return this;
            }
        }
        listenerQueue.flush(this);
        return this;
    }

    /** Listener calls waiting for the task to complete; each runs once. */
    public static final class ListenerQueue {
        private final Queue<Runnable> pending = new ArrayDeque<>();

        synchronized void add(Runnable call) {
            pending.add(call);
        }

        public void flush(TaskImpl<?> task) {
            while (true) {
                Runnable call;
                synchronized (this) {
                    call = pending.poll();
                }
                if (call == null) {
                    return;
                }
                call.run();
            }
        }
    }
}
