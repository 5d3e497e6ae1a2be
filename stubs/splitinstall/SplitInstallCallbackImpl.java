package splitinstall;

import android.os.Bundle;

import app.playcore.protocol.SplitInstallCallbackStub;
import app.playcore.protocol.TaskCompletionHolder;

/**
 * Stand-in for Play Core's split-install service callback: each answer releases the service
 * connection and is logged; an error fails {@link #task}.
 */
public class SplitInstallCallbackImpl extends SplitInstallCallbackStub {
    public final SplitInstallClient client;
    public final TaskCompletionHolder task;

    public SplitInstallCallbackImpl(SplitInstallClient client, TaskCompletionHolder task) {
        this.client = client;
        this.task = task;
    }

    @Override
    public void onStartInstall(int status, Bundle extras) {
        client.serviceManager.release();
        SplitInstallClient.LOGGER.log(4, "onStartInstall(%d)", new Object[]{status});
    }

    @Override
    public void onCancelInstall(int status, Bundle extras) {
        client.serviceManager.release();
        SplitInstallClient.LOGGER.log(4, "onCancelInstall(%d)", new Object[]{status});
    }
}
