// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
package api.txSplash;

import android.view.ViewGroup;

/** The Tencent splash entry; the app supplies it as api.txSplash.TX_Splash, loaded by name. */
public abstract class Splash_API_TX {
    public static Splash_API_TX getInstance() {
        try {
            return (Splash_API_TX) Class.forName("api.txSplash.TX_Splash").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public abstract void SplashTx(ViewGroup view, String adposid, SplashListener listener);

    public interface SplashListener {
        void onDismissed();

        void onFailed(String errorCode, String errorMsg);

        void onLoaded();

        void onPresent();

        void onClick();
    }
}
