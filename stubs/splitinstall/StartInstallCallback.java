package splitinstall;

import android.os.Bundle;

import app.playcore.protocol.TaskCompletionHolder;

/**
 * Stand-in for Play Core's startInstall callback: the started session's id completes the task.
 */
public final class StartInstallCallback extends SplitInstallCallbackImpl {
    public StartInstallCallback(SplitInstallClient client, TaskCompletionHolder task) {
        super(client, task);
    }

    @Override
    public void onStartInstall(int sessionId, Bundle extras) {
        super.onStartInstall(sessionId, extras);
        task.setResult(sessionId);
    }
}
