/*
 * Runs a task against the manager's bound service, starting the bind when needed. Tasks that
 * arrive before the connection exists are queued in pendingTasks. If bindService refuses, every
 * queued task with a completion holder fails with ServiceBindException and the queue is emptied.
 */
package app.playcore.protocol;

import java.util.ArrayList;

public final class BindServiceTask extends CallbackTask {
    public final ServiceConnectionManager manager;
    public final CallbackTask task;

    public BindServiceTask(ServiceConnectionManager manager, TaskCompletionHolder taskCompletionHolder, CallbackTask task) {
        super(taskCompletionHolder);
        this.manager = manager;
        this.task = task;
    }

    @Override
    public final void execute() {
        ServiceConnectionManager serviceManager = this.manager;
        CallbackTask callbackTask = this.task;
        // Three cases: with the service present and no bind pending, run now; with a bind in
        // progress, queue; with neither, queue and start binding.
        if (serviceManager.service != null || serviceManager.binding) {
            if (!serviceManager.binding) {
                callbackTask.run();
                return;
            }
            serviceManager.logger.log(4, "Waiting to bind to the service.", new Object[0]);
            serviceManager.pendingTasks.add(callbackTask);
            return;
        }
        serviceManager.logger.log(4, "Initiate binding to the service.", new Object[0]);
        serviceManager.pendingTasks.add(callbackTask);
        serviceManager.connection = new ManagerServiceConnection(serviceManager);
        // binding is set before bindService so that tasks submitted while the bind is pending join
        // the queue instead of starting a second bind.
        serviceManager.binding = true;
        if (!serviceManager.context.bindService(serviceManager.serviceIntent, serviceManager.connection, 1)) {
            serviceManager.logger.log(4, "Failed to bind to the service.", new Object[0]);
            serviceManager.binding = false;
            // Queued tasks without a completion holder are dropped with no signal.
            for (CallbackTask pendingTask : (ArrayList<CallbackTask>) serviceManager.pendingTasks) {
                TaskCompletionHolder taskCompletionHolder = pendingTask.completion;
                if (taskCompletionHolder != null) {
                    taskCompletionHolder.setException(new ServiceBindException());
                }
            }
            serviceManager.pendingTasks.clear();
        }
    }
}
