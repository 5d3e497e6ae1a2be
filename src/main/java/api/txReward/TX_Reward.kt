/*
 * Loads a rewarded video for one ad position and shows it as soon as it has loaded. Each SDK
 * callback is passed on to the optional TXRewardListener, so the caller follows the whole life of
 * the ad through that listener alone.
 */
package api.txReward

import android.content.Context

import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

class TX_Reward : Reward_API_TX() {
    private var rewardVideoAD: RewardVideoAD? = null
    override fun LoadTXReward(
        context: Context,
        appid: String,
        adposid: String,
        listener: TXRewardListener?
    ) {
        // The SDK listener reads rewardVideoAD later. This works because its callbacks only fire
        // after loadAD, when the field is already set.
        rewardVideoAD = RewardVideoAD(context, adposid, object : RewardVideoADListener {
            override fun onADLoad() {
                listener?.onLoad()
                // Display is tied to loading, so a caller cannot load now and show later.
                rewardVideoAD!!.showAD()
            }

            override fun onVideoCached() {
                listener?.onVideoCached()
            }

            override fun onADShow() {
                listener?.onShow()
            }

            override fun onADExpose() {
                listener?.onExpose()
            }

            // The reward map from the SDK is dropped, and the listener gets no arguments.
            override fun onReward(map: Map<String, Any>?) {
                listener?.onReward()
            }

            override fun onADClick() {
                listener?.onClick()
            }

            override fun onVideoComplete() {
                listener?.onVideoComplete()
            }

            override fun onADClose() {
                listener?.onClose()
            }

            override fun onError(e: AdError?) {
                listener?.onError(e!!.errorCode, e.errorMsg)
            }
        })
        rewardVideoAD!!.loadAD()
    }
}
