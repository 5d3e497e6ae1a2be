// Stand-in for the Toutiao ad library (com.dotools.toutiaolibrary), which no registry serves. It shows no ad.
package com.dotools.toutiaolibrary.util;

import android.app.Activity;

/** There is never a splash card left to show in the main activity. */
public class SplashCardManager {
    private static final SplashCardManager INSTANCE = new SplashCardManager();

    public static SplashCardManager getInstance() {
        return INSTANCE;
    }

    public boolean canShowInnerActivityCard() {
        return false;
    }

    public void showInnerActivitySplashCard(Activity activity) {
    }
}
