// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
package api.txReward;

import android.content.Context;

/** The Tencent reward-video entry; the app supplies it as api.txReward.TX_Reward. */
public abstract class Reward_API_TX {
    public abstract void LoadTXReward(Context context, String appid, String adposid, TXRewardListener listener);

    public interface TXRewardListener {
        void onLoad();

        void onVideoCached();

        void onShow();

        void onExpose();

        void onReward();

        void onClick();

        void onVideoComplete();

        void onClose();

        void onError(int code, String message);
    }
}
