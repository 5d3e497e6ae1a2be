/*
 * Client-side implementation of the asset-pack service that turns each call into a Binder
 * transaction on the remote object. Every method starts from a parcel that already carries the
 * interface token from obtainParcel. It writes its arguments in a fixed order (package name,
 * optional pack list, Bundles, callback binder) and hands the parcel to transactAndRecycle with
 * its own transaction code. The order and codes must match what the remote service reads, or it
 * will parse the wrong fields or run a different operation.
 */
package app.playcore.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

public final class AssetModuleServiceProxy extends BinderProxy implements AssetModuleService {
    public AssetModuleServiceProxy(IBinder remote) {
        // The descriptor is written as the interface token of every call; a receiving StubBase
        // checks it with enforceInterface and rejects parcels whose token differs.
        super("com.google.android.play.core.assetpacks.protocol.IAssetModuleService", remote);
    }

    @Override
    public final void startDownload(String packageName, Bundle extras, Bundle extras2, StartDownloadCallback callback) {
        Parcel p = obtainParcel();
        p.writeString(packageName);
        // The 1 is written before each Bundle as its presence marker. Since writeToParcel is
        // called unconditionally, a null extras throws NullPointerException before anything is
        // sent.
        p.writeInt(1);
        extras.writeToParcel(p, 0);
        p.writeInt(1);
        extras2.writeToParcel(p, 0);
        p.writeStrongBinder(callback);
        transactAndRecycle(p, 11);
    }

    @Override
    public final void getPackStates(String packageName, Bundle extras, Bundle extras2, PackStatesCallback callback) {
        Parcel p = obtainParcel();
        p.writeString(packageName);
        p.writeInt(1);
        extras.writeToParcel(p, 0);
        p.writeInt(1);
        extras2.writeToParcel(p, 0);
        p.writeStrongBinder(callback);
        transactAndRecycle(p, 7);
    }

    @Override
    public final void cancelDownload(String packageName, Bundle extras, CancelDownloadCallback callback) {
        Parcel p = obtainParcel();
        p.writeString(packageName);
        p.writeInt(1);
        extras.writeToParcel(p, 0);
        p.writeStrongBinder(callback);
        transactAndRecycle(p, 10);
    }

    @Override
    public final void getPackStatesBatch(String packageName, ArrayList packs, Bundle extras, AssetModuleCallback callback) {
        Parcel p = obtainParcel();
        p.writeString(packageName);
        // writeTypedList writes the element count followed by each element, or -1 if the list is
        // null, so packs may be null but its elements must be Parcelable.
        p.writeTypedList(packs);
        p.writeInt(1);
        extras.writeToParcel(p, 0);
        p.writeStrongBinder(callback);
        transactAndRecycle(p, 14);
    }

    @Override
    public final void requestDownloadInfo(String packageName, Bundle extras, Bundle extras2, AssetModuleCallback callback) {
        Parcel p = obtainParcel();
        p.writeString(packageName);
        p.writeInt(1);
        extras.writeToParcel(p, 0);
        p.writeInt(1);
        extras2.writeToParcel(p, 0);
        p.writeStrongBinder(callback);
        transactAndRecycle(p, 9);
    }

    @Override
    public final void removePack(String packageName, Bundle extras, RemovePackCallback callback) {
        Parcel p = obtainParcel();
        p.writeString(packageName);
        p.writeInt(1);
        extras.writeToParcel(p, 0);
        p.writeStrongBinder(callback);
        transactAndRecycle(p, 5);
    }

    @Override
    public final void notifyChunkTransferred(String packageName, Bundle extras, Bundle extras2, AssetModuleCallback callback) {
        Parcel p = obtainParcel();
        p.writeString(packageName);
        p.writeInt(1);
        extras.writeToParcel(p, 0);
        p.writeInt(1);
        extras2.writeToParcel(p, 0);
        p.writeStrongBinder(callback);
        transactAndRecycle(p, 6);
    }
}
