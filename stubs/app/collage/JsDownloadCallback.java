package app.collage;

/**
 * Stand-in for the AMap lite map SDK's end of a script download: a finished download becomes the
 * cached version, and the result goes on to the version callback.
 */
public final class JsDownloadCallback {
    public final JsVersionInfo versionInfo;
    public final int reason;
    public final JsVersionCallback callback;

    public JsDownloadCallback(JsVersionInfo versionInfo, int reason, JsVersionCallback callback) {
        this.versionInfo = versionInfo;
        this.reason = reason;
        this.callback = callback;
    }

    public void onDownloaded(boolean done, String version) {
        if (done) {
            versionInfo.fileCacheJsVersion = version;
        }
        TraceLog.log(111, "js download reason " + reason + " version " + version + " done " + done);
        callback.onCallback(done);
    }
}
