// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
// What a splash start needs: the activity fills it, and ad.splash.SplashPresenter reads it.
package splash;

import android.content.Context;
import android.view.ViewGroup;

import ad.SplashAdCallback;

public class SplashBuilder {
    public Context context;
    public ViewGroup container;
    public SplashAdCallback lisenter;
    public String appId;
    public String codeId;
    public String secondaryAdId;
    public String gdtPosId;
    public String ttAppId;
    public String ttPosId;
    public String ksNativePosID;
    public boolean isFullScreen;
    public boolean isDebug;
    public boolean ifConsumed;
    public boolean shouldCancelCollect;

    public SplashBuilder(Context context) {
        this.context = context;
    }
}
