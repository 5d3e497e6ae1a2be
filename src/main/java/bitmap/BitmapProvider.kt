package bitmap

import android.graphics.Bitmap

/** A view that can hand over what it shows as a bitmap (the watermark burnt into a photo). */
interface BitmapProvider {
    fun getBitmap(): Bitmap
}
