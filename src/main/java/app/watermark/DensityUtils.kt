package app.watermark

import android.content.Context

object DensityUtils {
    /**
     * 将像素转换为dp。
     * @param context 上下文
     * @param pxValue 像素值
     * @return 转换后的dp值
     */
    fun pxToDp(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds positive values to the nearest integer. At density 2, 101px gives 50.5
        // + 0.5 = 51dp.
        return (pxValue / scale + 0.5f).toInt()
    }
}
