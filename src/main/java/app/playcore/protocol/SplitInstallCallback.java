/*
 * Callbacks for install start and cancel results, each with a status and a Bundle.
 */
package app.playcore.protocol;

import android.os.Bundle;
import android.os.IInterface;

public interface SplitInstallCallback extends IInterface {
    void onStartInstall(int status, Bundle extras);

    void onCancelInstall(int status, Bundle extras);
}
