/*
 * Turns GestureHelper gestures into CameraX calls: a pinch scales the zoom ratio, and a tap moves
 * and animates the focus indicator, then starts an autofocus request whose result
 * FocusResultCallback handles on the main thread.
 */
package app.ui.listeners

import android.graphics.Point
import android.view.View
import android.widget.RelativeLayout
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.MeteringPoint
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.ZoomState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.vallelia.watermark.camera.activity.MainActivity
import gesture.GestureHelper
import java.util.concurrent.TimeUnit

class FocusZoomListener(
    val zoomData: LiveData<ZoomState>,
    val activity: MainActivity
) : GestureHelper.Listener {
    override fun onMultiTap() {
    }

    override fun onZoom(percent: Float) {
        // With no zoom state yet the pinch is ignored; otherwise the current ratio is scaled, e.g.
        // 2.0 × 1.1 requests 2.2.
        zoomData.value?.let { state ->
            val currentZoom = state.zoomRatio
            activity.cameraControl!!.setZoomRatio(currentZoom * percent)
        }
    }

    override fun onClick(x: Float, y: Float) {
        val factory: MeteringPointFactory = activity.binding.previewView.getMeteringPointFactory()
        val point: MeteringPoint = factory.createPoint(x, y)
        // Autofocus only, and the camera drops the focus point after three seconds.
        val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
            .setAutoCancelDuration(3, TimeUnit.SECONDS).build()
        
        val focusView = activity.binding.focusView
        val pos: Point = Point(x.toInt(), y.toInt())
        // -1 marks an image resource that was never set
        if (focusView.focusImageId == -1 || focusView.focusSuccessImageId == -1 || focusView.focusFailedImageId == -1) {
            throw RuntimeException("focus image is null")
        }
        val rlp = focusView.getLayoutParams() as RelativeLayout.LayoutParams
        // Centres the indicator on the tap: a 100×100 view tapped at (300, 500) gets top margin
        // 450 and left margin 250.
        rlp.topMargin = pos.y - focusView.getMeasuredHeight() / 2
        rlp.leftMargin = pos.x - focusView.getMeasuredWidth() / 2
        focusView.setLayoutParams(rlp)
        focusView.setVisibility(View.VISIBLE)
        focusView.setImageResource(focusView.focusImageId)
        focusView.startAnimation(focusView.focusAnimation)
        
        val future = activity.cameraControl!!.startFocusAndMetering(action)
        // The main executor keeps the callback's view updates on the UI thread.
        future.addListener(FocusResultCallback(future, activity), ContextCompat.getMainExecutor(activity))
    }

    override fun onDoubleTap() {
    }
}
