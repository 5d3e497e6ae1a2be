/*
 * Shows one watermark template view inside a FrameLayout parent and keeps it turned toward the
 * device's physical orientation. setMode clears the children, copies stored location fields into
 * the bean when its type has them, builds the template view for the bean's mode and hands it the
 * bean. updateLocation and refresh both lead back into setMode. An OrientationEventListener,
 * created on the first setMode, records each reading and passes it to adjustForOrientation, which
 * rotates and re-anchors the view using gravity, pivots and translations.
 */
package com.vallelia.watermark.camera.view.watermark

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.vallelia.watermark.camera.bean.WaterMarkBaseBean
import com.vallelia.watermark.camera.bean.WaterMarkBeanDuty
import com.vallelia.watermark.camera.bean.WaterMarkBeanProject
import com.vallelia.watermark.camera.bean.WaterMarkBeanTime
import com.vallelia.watermark.camera.bean.WaterMarkEnumMode

/**
 * Lets a data-binding layout set the "mode" attribute, which calls setMode with a bean rather than
 * with a mode value.
 */
@BindingMethods(
    value = [
        BindingMethod(type = WaterMarkView::class, attribute = "mode",  method = "setMode"),
    ]
)
class WaterMarkView : RelativeLayout {
    /**
     * The template view currently shown, kept so that getBitmap can ask it for its image.
     */
    private var modeView: WaterMarkBaseVMView<*, *>? = null
    private var mode: WaterMarkEnumMode? =null
    private var bean: WaterMarkBaseBean?=null
    private var location: String?=null
    private var altitude: String?=null
    private var longitude: String?=null
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun clearBottomMargin(){
        // The cast requires the parent to be a FrameLayout, and it throws otherwise; the same
        // holds in adjustForOrientation and setDefaultBottomMargin.
        val params = layoutParams as FrameLayout.LayoutParams
        params.bottomMargin = 0
        setLayoutParams(params)
    }

    fun applyLocation(){
        // Nothing is copied until a location has been stored, while altitude and longitude may
        // still be null here.
        if (bean==null ||location==null) return
        // Only project beans take altitude and longitude; any other bean type is left untouched.
        when (val b = bean!!) {
            is WaterMarkBeanTime -> {
                b.location = location!!
            }
            is WaterMarkBeanProject -> {
                b.location = location!!
                b.altitude = altitude
                b.longitude = longitude
            }
            is WaterMarkBeanDuty -> {
                b.location = location!!
            }
            else -> {

            }
        }
    }

    fun updateLocation(location:String?,altitude:String?,longitude:String?){
        // Each argument is compared after the same null fallback that is stored below, so repeated
        // null calls do not rebuild the view.
        if (this.location !=(location ?: "未知")||this.altitude!=(altitude ?: "未知")||this.longitude!=(longitude ?: "未知")) {
            // Null values are stored, and compared, as "未知". The view is rebuilt only when a bean
            // is already shown.
            this.location = location ?: "未知"
            this.altitude = altitude ?: "未知"
            this.longitude = longitude ?: "未知"
            if (bean!=null){
                applyLocation()
                setMode(bean)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action) {
            // On press, the parent is told not to intercept, so the whole gesture reaches this
            // view; the block is lifted on UP or CANCEL, and MOVE leaves it in place.
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    private var orientationListener: OrientationEventListener?=null
    /**
     * Last raw reading from the listener, reused by the forced adjustment that setMode posts.
     */
    private var orientation = 0
    @SuppressLint("RtlHardcoded")
    fun adjustForOrientation(orientation: Int,force:Boolean){
        // Branches are tested in order, so ORIENTATION_UNKNOWN (-1) returns before it could match
        // the "not in 10..350" case. Readings in the gaps, such as 45 or 200, match nothing and
        // leave the current pose as it is.
        when(orientation){
            OrientationEventListener.ORIENTATION_UNKNOWN-> return
            !in 10..350 -> {
                //底边
                if (rotation != 0f||force){
                    translationX = 0f
                    translationY = 0f
                    rotation = 0f
                    pivotX = 0f
                    pivotY = 0f

                    val params = layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.START or Gravity.BOTTOM
                    setLayoutParams(params)
                }
            }
            in 81..99 -> {
                //右
                if (rotation != 270f||force){
                    // Each turned pose first resets translation and rotation, so the new values
                    // are not added to the ones from an earlier pose.
                    translationX = 0f
                    translationY = 0f
                    rotation = 0f
                    pivotX = width.toFloat()
                    pivotY = height.toFloat()
                    val params = layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.END or Gravity.BOTTOM
                    setLayoutParams(params)

                    rotation = 270f
                    // Rotating 270 degrees about the bottom-end corner leaves the box below its
                    // slot. Lifting it by its width puts its bottom edge back on the original
                    // bottom.
                    translationY = -width.toFloat()
                }
            }
            in 171..189 -> {
                //顶边
                if (rotation != 180f||force){
                    translationX = 0f
                    translationY = 0f
                    rotation = 0f
                    pivotX = width.toFloat()
                    pivotY = 0f
                    val params = layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.END or Gravity.TOP
                    setLayoutParams(params)
                    rotation = 180f
                    // A 180-degree turn about the top-end corner moves the box one width right and
                    // one height up, and these two translations move it back over its own bounds.
                    translationX = -width.toFloat()
                    translationY = height.toFloat()
                }
            }
            in 261..279 ->{
                //左
                if (rotation != 90f||force){
                    translationX = 0f
                    translationY = 0f
                    rotation = 0f
                    pivotX = 0f
                    pivotY = 0f
                    val params = layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.START or Gravity.TOP
                    setLayoutParams(params)
                    rotation = 90f
                    // A 90-degree turn about the top-left corner swings the box to the left of it,
                    // and shifting it right by its height brings it back inside.
                    translationX = height.toFloat()
                }
            }
        }

    }

    @SuppressLint("RtlHardcoded")
    fun setDefaultBottomMargin(){
        val params = layoutParams as FrameLayout.LayoutParams
        // Converts 170 dp to pixels and rounds by adding 0.5. At a density of 2.0 this gives
        // 340.5, which becomes 340 px.
        params.bottomMargin =
            (170 * context.resources.displayMetrics.density + 0.5f).toInt()
        setLayoutParams(params)
    }

    fun getBitmap(): Bitmap? {
        // Returns null until a bean has been shown.
        if (mode==null||bean==null||modeView==null) return null
        return modeView!!.getBitmap()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        orientationListener?.disable()
    }

    /** Shows the current template again, with the time of now. */
    fun refresh() {
        setMode(bean)
    }

    fun setMode(bean: WaterMarkBaseBean?){
        // The listener is made only once, on the first call, and is enabled only if the device can
        // report orientation.
        if (orientationListener==null){
            orientationListener = object : OrientationEventListener(context) {
                override fun onOrientationChanged(orientation: Int) {
                    this@WaterMarkView.orientation = orientation
                    adjustForOrientation(orientation,false)
                }
            }
            if (orientationListener!!.canDetectOrientation()) orientationListener?.enable()
            else orientationListener?.disable()
        }

        //清空内容
        removeAllViews()
        this.bean = bean
        mode = bean?.mode
        if (bean!=null){
            //显示新内容
            val view: WaterMarkBaseVMView<*, *> =
                when (bean.mode) {
                    WaterMarkEnumMode.TIME -> {
                        // Only time, project and duty beans get the stored location copied in
                        // before the view reads them.
                        applyLocation()
                        WaterMarkTimeView(context)
                    }
                    WaterMarkEnumMode.PROJECT -> {
                        applyLocation()
                        WaterMarkProjectView(context)
                    }
                    WaterMarkEnumMode.DUTY -> {
                        applyLocation()
                        WaterMarkDutyView(context)
                    }
                    WaterMarkEnumMode.BABY -> WaterMarkBabyView(context)
                    WaterMarkEnumMode.CALENDAR -> WaterMarkCalendarView(context)
                    else -> WaterMarkKeepView(context)
                }
            addView(view)
            // The bean is handed over after the view is added, so the new view's setData runs
            // while it is already a child of this layout.
            view.setData(bean)
            modeView = view

            //延迟显示
            visibility = INVISIBLE
            postDelayed({
                adjustForOrientation(orientation, true)
                visibility = VISIBLE
            }, 300)
        }
    }
}
