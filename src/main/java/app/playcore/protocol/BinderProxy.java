/*
 * Base for client proxies: holds the remote binder and the interface descriptor that prefixes
 * every outgoing parcel.
 */
package app.playcore.protocol;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderProxy(String descriptor, IBinder binder) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainParcel() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(descriptor);
        return p;
    }

    /**
     * The parcel is recycled in the finally block whether or not transact succeeds, so callers
     * must not touch it afterwards. The reply parcel is null, so nothing is read back, and a
     * RemoteException is rethrown unchecked.
     */
    public final void transactAndRecycle(Parcel parcel, int code) {
        try {
            try {
                binder.transact(code, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
