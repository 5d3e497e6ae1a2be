// Stand-in for Tencent's ad SDK (com.qq.e), which no registry serves. It shows no ad.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADClicked();

    void onADDismissed();

    void onADExposure();

    void onADPresent();

    void onADTick(long millisLeft);

    void onNoAD(AdError error);

    void onADLoaded(long expireTimestamp);
}
