/*
 * Reacts to a finished focus request by showing the indicator's success or failure image, clearing
 * the indicator handler's pending posts and posting one DelayedTask a second later, with argument
 * 2 after success and 4 after failure.
 */
package app.ui.listeners

import androidx.camera.core.FocusMeteringResult
import com.google.common.util.concurrent.ListenableFuture
import com.vallelia.watermark.camera.activity.MainActivity
import task.DelayedTask

class FocusResultCallback(
    val future: ListenableFuture<FocusMeteringResult>,
    val activity: MainActivity
) : Runnable {

    override fun run() {
        try {
            // Runs as the future's listener, so get() does not block; a cancelled or failed
            // request throws here and is only logged.
            val result = future.get()
            val focusSuccess = result.isFocusSuccessful
            
            if (focusSuccess) {
                val focusView = activity.binding.focusView
                focusView.setImageResource(focusView.focusSuccessImageId)
                focusView.focusHandler.removeCallbacksAndMessages(null)
                focusView.focusHandler.postDelayed(DelayedTask(focusView, 2), 1000)
            } else {
                val focusView = activity.binding.focusView
                focusView.setImageResource(focusView.focusFailedImageId)
                focusView.focusHandler.removeCallbacksAndMessages(null)
                focusView.focusHandler.postDelayed(DelayedTask(focusView, 4), 1000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
