package splitinstall;

import app.playcore.protocol.PlayCoreLogger;
import app.playcore.protocol.ServiceConnectionManager;

/**
 * Stand-in for Play Core's split-install service client: its connection to the Play Store service
 * (which can't be had) and the log the callbacks write to.
 */
public final class SplitInstallClient {
    public static final PlayCoreLogger LOGGER = new PlayCoreLogger("SplitInstallService");

    public final ServiceConnectionManager serviceManager;

    public SplitInstallClient(ServiceConnectionManager serviceManager) {
        this.serviceManager = serviceManager;
    }
}
