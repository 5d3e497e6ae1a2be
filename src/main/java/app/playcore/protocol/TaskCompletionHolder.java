/*
 * Completion point shared between a request and its callback. A holder made with kind 1 wraps a
 * TaskImpl that setResult or setException completes once. Any other kind wraps a set of state
 * listeners that notifyListeners calls in turn. Calling a method meant for the other kind throws
 * ClassCastException.
 */
package app.playcore.protocol;

import java.util.HashSet;
import java.util.Set;

import com.google.android.play.core.listener.StateUpdatedListener;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import tasks.TaskImpl;

/** Holds a pending task when created with kind 1, otherwise a set of state listeners. */
public final class TaskCompletionHolder {
    public final Object value;

    public TaskCompletionHolder(int kind) {
        if (kind != 1) {
            value = new HashSet<>();
            return;
        }
        value = new TaskImpl<>();
    }

    public final synchronized void notifyListeners(SplitInstallSessionState stateUpdate) {
        for (StateUpdatedListener listener : (Set<StateUpdatedListener>) value) {
            listener.onStateUpdate(stateUpdate);
        }
    }

    public final void setException(Exception exception) {
        TaskImpl task = (TaskImpl) value;
        // Only the first completion is recorded; later setResult or setException calls return
        // without changing the task. Listeners are flushed after the lock is released.
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = exception;
        }
        task.listenerQueue.flush(task);
    }

    public final void setResult(Object result) {
        TaskImpl task = (TaskImpl) value;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = result;
        }
        task.listenerQueue.flush(task);
    }
}
