/*
 * Runs one of three UI jobs chosen by kind on an untyped target: releasing a DRM session
 * reference, closing the shared dialog and reenabling camera capture, or placing a vertical seek
 * bar's thumb and fill for its progress. The target is cast to the type its kind expects, so a
 * mismatched pair throws ClassCastException.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import com.google.android.exoplayer2.drm.DrmSessionManager
import com.vallelia.watermark.camera.activity.MainActivity
import com.lukelorusso.verticalseekbar.R
import com.lukelorusso.verticalseekbar.VerticalSeekBar
import app.watermark.DialogUtils

/** Runs one of several small UI tasks on [target], selected by [kind]. */
class UiTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {

        // Any kind other than 0 or 1 falls to the seek-bar branch.
        when (kind) {
            // Releases a DRM session reference once.
            0 -> {
                // The reference's own release: it runs once, releasing the session and dropping the
                // reference from its manager.
                (target as DrmSessionManager.DrmSessionReference).release()
            }

            // Closes the open dialog and re-enables the camera controls.
            1 -> {
                val activity = target as MainActivity
                try {
                    val dialog = DialogUtils.currentDialog
                    // Dismisses only a dialog that exists and is showing; exceptions here are just
                    // printed, so the controls below are still reenabled.
                    if (dialog != null && dialog.isShowing) {
                        DialogUtils.currentDialog!!.dismiss()
                        DialogUtils.currentDialog = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity.binding.tvPhoto.isEnabled = true
                activity.binding.tvVideo.isEnabled = true
                activity.cameraReady = true
            }

            // Moves the thumb and the progress bar to match the current progress.
            else -> {
                val seekBar = target as VerticalSeekBar
                val barParams = seekBar.findViewById<CardView>(R.id.barCardView).layoutParams as FrameLayout.LayoutParams
                val barHeight = seekBar.height - barParams.topMargin - barParams.bottomMargin
                // Thumb offset grows as progress falls, in integer math: barHeight 200, progress
                // 25, maxValue 100 gives 200 - 25*200/100 = 150.
                val thumbTop = barHeight - seekBar.progress * barHeight / seekBar.maxValue
                val thumb = seekBar.findViewById<FrameLayout>(R.id.thumb)
                val thumbParams = seekBar.findViewById<FrameLayout>(R.id.thumb).layoutParams as FrameLayout.LayoutParams
                thumbParams.topMargin = thumbTop
                val halfThumb = if (seekBar.showThumb) {
                    seekBar.findViewById<FrameLayout>(R.id.thumb).measuredHeight / 2
                } else {
                    0
                }
                val topMargin = barParams.topMargin
                // Adds the bar's top margin beyond half the thumb height: margin 30 with a shown
                // 40px thumb shifts it by 10; a smaller margin adds nothing.
                if (topMargin > halfThumb) {
                    thumbParams.topMargin += topMargin - halfThumb
                }
                // Reassigns the params so the new margin takes effect in layout.
                thumb.layoutParams = thumbParams
                val barProgress = seekBar.findViewById<View>(R.id.barProgress)
                val backgroundHeight = seekBar.findViewById<View>(R.id.barBackground).height
                // Shifts the fill down by the unfilled share of the background height: maxValue
                // 100, progress 25, height 400 gives 75*400/100 = 300.
                barProgress.translationY =
                    ((seekBar.maxValue - seekBar.progress) * backgroundHeight / seekBar.maxValue).toFloat()
                seekBar.invalidate()
            }
        }
    }
}
