/*
 * A CameraView that never intercepts touch events meant for its child views, so they reach the
 * children first. Both constructors pass their attributes straight to CameraView.
 */
package com.vallelia.watermark.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.otaliastudios.cameraview.CameraView

class MyVideoCameraView : CameraView {
    constructor(context: Context) : super(context, null as AttributeSet?)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
