/*
 * Turns a captured JPEG Image into a saved, watermarked photo. The encoded bytes of the first
 * plane are decoded, rotated by rotationDegrees and optionally mirrored. They are then scaled down
 * so that neither side exceeds 1920 px. The optional watermark is rotated by its view rotation and
 * placed in a corner chosen from that rotation, and saveJpeg writes the result. Success, or any
 * exception along the way, is reported through the BitmapSaveListener.
 */
package app.watermark

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image
import app.watermark.BitmapUtils.dpToPx
import app.watermark.BitmapUtils.mirrorHorizontal
import app.watermark.BitmapUtils.overlayBitmap
import app.watermark.BitmapUtils.rotateBitmap
import app.watermark.BitmapUtils.saveJpeg
import kotlin.math.min

/**
 * 保存图片
 */
suspend fun saveWatermark(
    image: Image,
    isReversedHorizontal: Boolean,
    rotationDegrees: Int,
    waterMaskBit: Bitmap?,
    waterMarkViewRotation: Float,
    path: String,
    listener: BitmapUtils.BitmapSaveListener
) {
    try {
        // decodeByteArray returns null for unreadable data. Passing that null to rotateBitmap
        // throws, and the exception reaches onError.
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        val origin = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val rotates =
            if (isReversedHorizontal)
                // Mirroring comes after rotation, so the flip is left to right in the final
                // orientation.
                mirrorHorizontal(rotateBitmap(origin, rotationDegrees))
            else
                rotateBitmap(origin, rotationDegrees)
        val width = rotates.width
        val height = rotates.height
        val maxLen = 1920f
        // Only ever shrinks: 4000x3000 gives min(1, 0.48, 0.64) = 0.48, about 1920x1440, while
        // 1280x720 keeps scale 1 and the same bitmap.
        val scale =
            min(1.0f, min(maxLen / width, maxLen / height))
        val scaled =
            if (scale != 1f) {
                val matrix = Matrix()
                matrix.postScale(scale, scale)
                Bitmap.createBitmap(
                    rotates, 0, 0, width, height, matrix,
                    true
                )
            } else {
                rotates
            }
        var mark: Bitmap?
        val corner = if (waterMaskBit != null) {
            mark = waterMaskBit
            mark =
                if (waterMarkViewRotation != 0f)
                    rotateBitmap(mark, waterMarkViewRotation.toInt())
                else
                    mark
            // Corner codes are 0 top-left, 1 top-right, 2 bottom-left, 4 bottom-right (the else
            // branch) and 3 for no watermark. So 90 degrees maps to top-left, 180 to top-right,
            // 270 to bottom-right, and any other angle to bottom-left.
            when (waterMarkViewRotation) {
                90f -> 0
                180f -> 1
                270f -> 4
                else -> 2
            }
        } else {
            mark = null
            3
        }
        val out =
            when (corner) {
                // Margins are 10 dp from the edges at system density, for example 30 px at density
                // 3.
                0 -> overlayBitmap(
                    scaled,
                    mark!!,
                    dpToPx(10f),
                    dpToPx(10f)
                )
                1 -> overlayBitmap(
                    scaled,
                    mark!!,
                    scaled.width - mark.width - dpToPx(10f),
                    dpToPx(10f)
                )
                2 -> overlayBitmap(
                    scaled,
                    mark!!,
                    dpToPx(10f),
                    scaled.height - mark.height - dpToPx(10f)
                )
                3 -> scaled
                else -> {
                    overlayBitmap(
                        scaled,
                        mark!!,
                        scaled.width - mark.width - dpToPx(10f),
                        scaled.height - mark.height - dpToPx(10f)
                    )
                }
            }
        // saveJpeg errors go to the catch below, so onSuccess runs only after the file is written.
        saveJpeg(out, path)
        listener.onSuccess()
    } catch (e: Exception) {
        e.printStackTrace()
        listener.onError()
    }
}
