// Stand-in for VerticalSeekBar (com.lukelorusso.verticalseekbar), which no registry serves: a
// vertical bar of res/layout/vertical_seek_bar.xml (barCardView holding barBackground and
// barProgress, and the thumb); the top is maxValue, the bottom 0.
package com.lukelorusso.verticalseekbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.ui.UiTask

class VerticalSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var progressListener: ((Int) -> Unit)? = null
    private var releaseListener: ((Int) -> Unit)? = null

    var maxValue = 100
        set(value) {
            field = value
            progress = progress
        }

    var progress = 50
        set(value) {
            field = value.coerceIn(0, maxValue)
            placeBar()
        }

    var showThumb = true
        set(value) {
            field = value
            findViewById<View>(R.id.thumb).visibility = if (value) View.VISIBLE else View.GONE
            placeBar()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.vertical_seek_bar, this, true)
    }

    fun setOnProgressChangeListener(listener: (Int) -> Unit) {
        progressListener = listener
    }

    fun setOnReleaseListener(listener: (Int) -> Unit) {
        releaseListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        placeBar()
    }

    /** A touch or drag sets the progress from its height on the bar; lifting the finger releases. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bar = findViewById<View>(R.id.barCardView)
        val y = event.y - bar.top
        progress = if (bar.height > 0) ((bar.height - y) * maxValue / bar.height).toInt() else progress
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> progressListener?.invoke(progress)
            MotionEvent.ACTION_UP -> releaseListener?.invoke(progress)
        }
        return true
    }

    /** Places the thumb and the progress bar for the current progress: the app's own step (app/ui/UiTask.kt). */
    private fun placeBar() {
        if (maxValue > 0) UiTask(this, 2).run()
    }
}
