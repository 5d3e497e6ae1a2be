/*
 * Holds the focus marker's three drawable ids, a main-looper handler and a shrink animation; the
 * class itself neither draws nor schedules anything.
 */
package com.vallelia.watermark.camera.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatImageView
import com.xuanyuwhcm.bdsyap.R

/** The marker shown where the user taps to focus: focusing, then focused or failed. */
class FocusImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    var focusImageId = R.drawable.ic_focus
    var focusSuccessImageId = R.drawable.ic_focus_success
    var focusFailedImageId = R.drawable.ic_focus_failed
    val focusHandler = Handler(Looper.getMainLooper())
    /**
     * The marker shrinks from 1.5 times to full size about its centre, over 300 ms.
     */
    val focusAnimation: Animation = ScaleAnimation(
        1.5f, 1f, 1.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply { duration = 300 }
}
