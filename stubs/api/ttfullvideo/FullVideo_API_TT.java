// Stand-in for the Toutiao ad library (com.dotools.toutiaolibrary), which no registry serves. It shows no ad.
package api.ttfullvideo;

import android.app.Activity;

public abstract class FullVideo_API_TT {
    public abstract void LoadTTFullVideo(Activity activity, String appId, String codeId, int orientation,
                                         boolean isExpress, int adCount, TTFullVideoListener listener);

    public abstract void onDestroy();

    public interface TTFullVideoListener {
        void onObVideoBarClick();

        void onObClose();

        void onError(int code, String message);

        void onObShow();

        void onSkippedVideo();

        void onVideoComplete();
    }
}
