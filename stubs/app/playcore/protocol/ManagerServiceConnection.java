package app.playcore.protocol;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for Play Core's service connection: once bound it hands the service to its manager
 * and runs the tasks that waited for it.
 */
public final class ManagerServiceConnection implements ServiceConnection {
    public final ServiceConnectionManager manager;

    public ManagerServiceConnection(ServiceConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        manager.logger.log(4, "ServiceConnectionImpl.onServiceConnected(%s)", new Object[]{name});
        manager.service = manager.converter.asInterface(binder);
        manager.binding = false;
        for (CallbackTask task : manager.pendingTasks) {
            task.run();
        }
        manager.pendingTasks.clear();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        manager.logger.log(4, "ServiceConnectionImpl.onServiceDisconnected(%s)", new Object[]{name});
        manager.service = null;
        manager.connection = null;
    }
}
