/*
 * Declares the asset-pack operations a client can invoke in another process; each takes the
 * caller's package name, one or two Bundles of options (a list of packs for the batch query) and a
 * callback that the implementation sends as a binder and reports through.
 */
package app.playcore.protocol;

import android.os.Bundle;
import android.os.IInterface;

import java.util.ArrayList;

public interface AssetModuleService extends IInterface {
    void startDownload(String packageName, Bundle extras, Bundle extras2, StartDownloadCallback callback);

    void getPackStates(String packageName, Bundle extras, Bundle extras2, PackStatesCallback callback);

    void cancelDownload(String packageName, Bundle extras, CancelDownloadCallback callback);

    void getPackStatesBatch(String packageName, ArrayList packs, Bundle extras, AssetModuleCallback callback);

    void requestDownloadInfo(String packageName, Bundle extras, Bundle extras2, AssetModuleCallback callback);

    void removePack(String packageName, Bundle extras, RemovePackCallback callback);

    void notifyChunkTransferred(String packageName, Bundle extras, Bundle extras2, AssetModuleCallback callback);
}
