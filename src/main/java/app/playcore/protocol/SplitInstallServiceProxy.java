/*
 * Client-side split-install proxy: after the interface token, each method writes the package name,
 * its arguments and the callback binder, then sends transaction code 2 or 4. The argument order
 * must match what the remote side reads.
 */
package app.playcore.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

import splitinstall.GetSessionStateCallback;
import splitinstall.StartInstallCallback;

public final class SplitInstallServiceProxy extends BinderProxy implements SplitInstallService {
    public SplitInstallServiceProxy(IBinder remote) {
        super("com.google.android.play.core.splitinstall.protocol.ISplitInstallService", remote);
    }

    @Override
    public final void startInstall(String packageName, ArrayList sessionStates, Bundle extras, StartInstallCallback callback) {
        Parcel p = obtainParcel();
        p.writeString(packageName);
        p.writeTypedList(sessionStates);
        // The 1 marks the Bundle as present; extras must be non-null because writeToParcel is
        // called on it directly.
        p.writeInt(1);
        extras.writeToParcel(p, 0);
        p.writeStrongBinder(callback);
        transactAndRecycle(p, 2);
    }

    @Override
    public final void getSessionState(String packageName, int sessionId, Bundle extras, GetSessionStateCallback callback) {
        Parcel p = obtainParcel();
        p.writeString(packageName);
        p.writeInt(sessionId);
        p.writeInt(1);
        extras.writeToParcel(p, 0);
        p.writeStrongBinder(callback);
        transactAndRecycle(p, 4);
    }
}
