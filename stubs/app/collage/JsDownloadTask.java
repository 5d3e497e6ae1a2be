package app.collage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Stand-in for the AMap lite map SDK's download of a newer map script: fetches the url into the
 * cache directory as version.js and reports to {@link #callback}, unless a newer task has
 * detached it.
 */
public final class JsDownloadTask implements Runnable {
    public final Context context;
    public final String url;
    public final String version;
    public volatile JsDownloadCallback callback;

    public JsDownloadTask(Context context, JsDownloadCallback callback, String url, String version) {
        this.context = context;
        this.callback = callback;
        this.url = url;
        this.version = version;
    }

    @Override
    public void run() {
        boolean done = false;
        File target = new File(new File(context.getFilesDir(), "amap_js"), version + ".js");
        File part = new File(target.getPath() + ".part");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            done = true;
        } catch (Throwable e) {
            ErrorLogger.logThrowable(e);
        }
        done = done && part.renameTo(target);
        JsDownloadCallback current = callback;
        if (current != null) {
            current.onDownloaded(done, version);
        }
    }
}
