// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
package api.download;

public class DownloadConfirmHelper {
    /** The SDK hands the app's info address itself; it is passed on as it is. */
    public static String getApkJsonInfoUrl(String appInfo) {
        return appInfo;
    }
}
