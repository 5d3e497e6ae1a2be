// Stand-in for the Toutiao ad library (com.dotools.toutiaolibrary), which no registry serves. It shows no ad.
package com.dotools.toutiaolibrary.util;

/** The small "click eye" splash window is never supported. */
public class SplashClickEyeManager {
    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupportSplashClickEye() {
        return false;
    }
}
