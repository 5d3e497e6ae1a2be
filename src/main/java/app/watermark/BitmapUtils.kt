/*
 * Bitmap helpers for the watermark save path. They composite one bitmap over another, flip and
 * rotate images, and convert dp to pixels with the system display density. They also write a JPEG
 * that is recompressed until it is about 2048 KB or less. BitmapSaveListener is the callback
 * through which a save reports success or error to its caller.
 */
package app.watermark

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {

    /**
     * 覆盖图片
     */
    fun overlayBitmap(
        mainBitmap: Bitmap,
        subBitmap: Bitmap,
        xPos: Int,
        yPos: Int
    ): Bitmap {
        // The output takes the main bitmap's size, so any part of subBitmap past its edges, or at
        // negative offsets, is clipped.
        val bmp = Bitmap.createBitmap(
            mainBitmap.width,
            mainBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bmp)
        canvas.drawBitmap(mainBitmap, 0f, 0f, null)
        canvas.drawBitmap(subBitmap, xPos.toFloat(), yPos.toFloat(), null)
        canvas.save()
        canvas.restore()
        return bmp
    }

    /**
     * dp转成px
     */
    fun dpToPx(dp: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5 = 28 px.
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * 按水平放向镜像翻转图片
     */
    fun mirrorHorizontal(origin: Bitmap): Bitmap {
        val width = origin.width
        val height = origin.height
        // The mirrored copy is redrawn into an RGB_565 bitmap, which stores no alpha channel.
        val dist = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(dist)
        val matrix = Matrix()
        // Scaling x by -1 flips left to right; createBitmap shifts the result back into positive
        // coordinates, so ref keeps origin's size.
        matrix.postScale(-1f, 1f)
        val ref = Bitmap.createBitmap(
            origin,
            0,
            0, width, height, matrix, true
        )
        val canvasRect =
            Rect(
                0,
                0,
                ref.width,
                ref.height
            )
        val bitmapRect =
            Rect(
                0,
                0,
                width,
                height
            )
        canvas.drawBitmap(ref, canvasRect, bitmapRect, null)
        return dist
    }

    /**
     * 旋转图片
     * @param bitmap  //原图
     * @param rotation //旋转角度
     */
    fun rotateBitmap(bitmap: Bitmap, rotation: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        // The rotation is about the origin and createBitmap sizes the result to the rotated
        // bounds, so 90 or 270 degrees swaps width and height.
        val rotates = Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
        )
        return rotates
    }

    /**
     * 保存JPEG图片压缩到2mb
     */
    fun saveJpeg(mainBitmap: Bitmap, filePath: String) {
        try {
            val bStream = ByteArrayOutputStream()
            var quality = 100
            mainBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bStream)
            // Each pass lowers quality by 10 and re-encodes from the bitmap. Integer division
            // means any size under 2049 KB stops the loop.
            while (bStream.toByteArray().size / 1024 > 2048) {
                bStream.reset()
                quality -= 10
                mainBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bStream)
            }
            // use closes the stream even if write throws; the catch below passes that exception on
            // to the caller.
            FileOutputStream(File(filePath)).use { fos ->
                fos.write(bStream.toByteArray())
                fos.flush()
            }
        } catch (e: Exception) {
            throw e
        }
    }

    interface BitmapSaveListener {
        fun onSuccess()
        fun onError()
    }
}
