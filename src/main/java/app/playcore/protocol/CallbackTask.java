/*
 * Runnable base whose run calls execute and routes any Exception into the optional completion
 * holder, failing that pending task; with no holder the exception is swallowed, while Errors still
 * propagate.
 */
package app.playcore.protocol;

import androidx.annotation.Nullable;

public abstract class CallbackTask implements Runnable {
    @Nullable
    public final TaskCompletionHolder completion;

    public CallbackTask() {
        this.completion = null;
    }

    public CallbackTask(@Nullable TaskCompletionHolder completion) {
        this.completion = completion;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            TaskCompletionHolder taskCompletionHolder = this.completion;
            if (taskCompletionHolder != null) {
                taskCompletionHolder.setException(e);
            }
        }
    }
}
