/*
 * Binder base for receiving objects: onTransact checks the interface token for ordinary codes,
 * then calls dispatchTransaction, which subclasses override.
 */
package app.playcore.protocol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class StubBase extends Binder implements IInterface {
    public StubBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are left to Binder's own handling first.
        if (code <= 16777215) {
            // enforceInterface throws SecurityException when the parcel's token does not match
            // this binder's descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return dispatchTransaction(data, code);
    }

    /**
     * Subclasses must override this; the default throws NullPointerException for any call.
     */
    public boolean dispatchTransaction(Parcel data, int code) {
        throw null;
    }
}
