package gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/** Turns touches on the camera preview into taps, double taps, multi-finger taps and pinch zoom. */
class GestureHelper(context: Context, private val listener: Listener) : View.OnTouchListener {

    interface Listener {
        fun onMultiTap()
        /** [percent] is the change of the pinch's span since the last call, e.g. 1.1 for 10% wider. */
        fun onZoom(percent: Float)
        fun onClick(x: Float, y: Float)
        fun onDoubleTap()
    }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            listener.onZoom(detector.scaleFactor)
            return true
        }
    })

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener.onClick(e.x, e.y)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener.onDoubleTap()
            return true
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && !scaleDetector.isInProgress) listener.onMultiTap()
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) tapDetector.onTouchEvent(event)
        return true
    }
}
