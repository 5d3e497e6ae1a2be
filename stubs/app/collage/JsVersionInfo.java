package app.collage;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the AMap lite map SDK's record of map-script versions: the one in the assets ("0":
 * this app ships none) and the newest one downloaded into the cache directory as version.js.
 */
public final class JsVersionInfo {
    public final Context context;
    public String assetsJsVersion;
    public String fileCacheJsVersion;
    public JsDownloadTask downloadTask;

    public JsVersionInfo(Context context) {
        this.context = context;
    }

    public File cacheDir() {
        return new File(context.getFilesDir(), "amap_js");
    }

    public void prepare() {
        cacheDir().mkdirs();
    }

    public void loadVersions() {
        assetsJsVersion = "0";
        String newest = "0";
        File[] files = cacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(".js") && ErrorLogger.compareVersion(name.substring(0, name.length() - 3), newest) > 0) {
                    newest = name.substring(0, name.length() - 3);
                }
            }
        }
        fileCacheJsVersion = newest;
    }
}
