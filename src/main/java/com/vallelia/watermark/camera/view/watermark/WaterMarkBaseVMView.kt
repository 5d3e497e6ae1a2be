package com.vallelia.watermark.camera.view.watermark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import bitmap.BitmapProvider
import com.vallelia.watermark.camera.base.BaseObservableBean
import com.vallelia.watermark.camera.base.BaseVMView

/**
 * 水印基类
 */
abstract class WaterMarkBaseVMView<B : BaseObservableBean, DB : ViewDataBinding> : BaseVMView<B, DB>, BitmapProvider {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * 把view转成bitmap
     */
    override fun getBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Offsets the canvas back by the scroll position, so the scrolled content lands at the
        // origin; for an unscrolled view both are 0.
        canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
        draw(canvas)
        return bitmap
    }
}
