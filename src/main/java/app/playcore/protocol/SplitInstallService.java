/*
 * Split-install service calls: start an install with a list of entries, or query one session by
 * id, each answering through a callback.
 */
package app.playcore.protocol;

import android.os.Bundle;
import android.os.IInterface;

import java.util.ArrayList;

import splitinstall.GetSessionStateCallback;
import splitinstall.StartInstallCallback;

public interface SplitInstallService extends IInterface {
    void startInstall(String packageName, ArrayList sessionStates, Bundle extras, StartInstallCallback callback);

    void getSessionState(String packageName, int sessionId, Bundle extras, GetSessionStateCallback callback);
}
