// Stand-in for the Toutiao ad library (com.dotools.toutiaolibrary), which no registry serves. It shows no ad.
// A load reports onError on the main thread, the way a failed load does.
package com.dotools.toutiaolibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import api.ttfullvideo.FullVideo_API_TT;

public class TT_FullVideo extends FullVideo_API_TT {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void LoadTTFullVideo(Activity activity, String appId, String codeId, int orientation,
                                boolean isExpress, int adCount, TTFullVideoListener listener) {
        handler.post(() -> listener.onError(20001, "no ad"));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
