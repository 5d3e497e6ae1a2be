package app.playcore.protocol;

import android.os.Binder;

/**
 * Stand-in for Play Core's asset-module callback binder that AssetModuleService's startDownload
 * hands to the Play Store service (which can't be had); it answers no calls.
 */
public class StartDownloadCallback extends Binder {
}
