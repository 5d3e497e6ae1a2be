package app.playcore.protocol;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.play.core.assetpacks.j_2;
import com.google.android.play.core.assetpacks.k_2;
import com.google.android.play.core.assetpacks.l_2;
import com.google.android.play.core.assetpacks.m_2;
import com.google.android.play.core.assetpacks.n_2;

import java.util.ArrayList;

public interface AssetModuleService extends IInterface {
    void startDownload(String packageName, Bundle extras, Bundle extras2, k_2 callback);

    void getPackStates(String packageName, Bundle extras, Bundle extras2, n_2 callback);

    void cancelDownload(String packageName, Bundle extras, m_2 callback);

    void getPackStatesBatch(String packageName, ArrayList packs, Bundle extras, j_2 callback);

    void requestDownloadInfo(String packageName, Bundle extras, Bundle extras2, j_2 callback);

    void removePack(String packageName, Bundle extras, l_2 callback);

    void notifyChunkTransferred(String packageName, Bundle extras, Bundle extras2, j_2 callback);
}
