/*
 * Unbinds the manager from its service and clears service, connection and binding so the next
 * BindServiceTask starts a fresh bind. Nothing happens while service is null, including while a
 * bind is still pending.
 */
package app.playcore.protocol;

public final class UnbindServiceTask extends CallbackTask {
    public final ServiceConnectionManager manager;

    public UnbindServiceTask(ServiceConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void execute() {
        ServiceConnectionManager serviceManager = this.manager;
        if (serviceManager.service != null) {
            serviceManager.logger.log(4, "Unbind from service.", new Object[0]);
            serviceManager.context.unbindService(serviceManager.connection);
            serviceManager.binding = false;
            serviceManager.service = null;
            serviceManager.connection = null;
        }
    }
}
