package splitinstall;

import app.playcore.protocol.TaskCompletionHolder;

/** Stand-in for Play Core's getSessionState callback (answered by SplitInstallCallbackStub). */
public final class GetSessionStateCallback extends SplitInstallCallbackImpl {
    public GetSessionStateCallback(SplitInstallClient client, TaskCompletionHolder task) {
        super(client, task);
    }
}
