// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
package api.txSplash;

import android.content.Context;
import android.view.ViewGroup;

public abstract class Splash_API_TT {
    /** No Toutiao splash SDK is present here. */
    public static Splash_API_TT getInstance() {
        return null;
    }

    public abstract void LoadSplash(Context context, String appId, String posId, ViewGroup container,
                                    int type, SplashListener listener);

    public interface SplashListener {
        void onTimeOver();

        void onLoaded();

        void onShow();

        void onError(int errorCode, String errorMsg);

        void onSkip();

        void onTimeout();

        void onClicked();
    }
}
