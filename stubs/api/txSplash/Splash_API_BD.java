// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
package api.txSplash;

import android.view.ViewGroup;

public abstract class Splash_API_BD {
    /** No Baidu splash SDK is present here. */
    public static Splash_API_BD getInstance() {
        return null;
    }

    public abstract void LoadSplash(ViewGroup container, String appId, String posId, SplashListener listener);

    public interface SplashListener {
        void onPresent();

        void onFailed(String errorMsg);

        void onDismissed();

        void onClick();

        void onLpClosed();
    }
}
