// Stand-in for the Toutiao ad library (com.dotools.toutiaolibrary), which no registry serves. It shows no ad.
package com.dotools.toutiaolibrary.util;

import android.view.ViewGroup;

public class SplashClickEyeUtils {
    /** There is no click-eye splash data to show. */
    public static void showSplashClickEyeData(ViewGroup decorView) {
    }
}
