package com.vallelia.watermark.camera.activity

import android.Manifest
import android.content.Context
import android.graphics.Rect
import android.media.Image
import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore.Files.FileColumns
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.core.content.contentValuesOf
import app.watermark.MediaFileUtils
import app.watermark.MediaIndex
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.engine.CameraBaseEngine
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/** The device's camera behind CameraX: each capture hands the next queued frame to the app's callback, or fails when none is queued. */
@Implements(ImageCapture::class)
class HostCamera {
    companion object {
        val frames = ArrayDeque<ImageProxy>()
        var captures = 0
    }

    @Implementation
    fun takePicture(executor: Executor, callback: ImageCapture.OnImageCapturedCallback) {
        captures++
        val frame = frames.removeFirstOrNull()
        executor.execute {
            if (frame != null) callback.onCaptureSuccess(frame)
            else callback.onError(ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "no frame", null))
        }
    }
}

/** A JPEG frame as CameraX delivers it: one plane with the compressed bytes, and the rotation that turns it upright. */
class JpegFrame(jpeg: ByteArray, private val rotation: Int) : ImageProxy {
    var closed = false
    private val image = object : Image() {
        private val plane = object : Image.Plane() {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        }
        override fun getFormat() = android.graphics.ImageFormat.JPEG
        override fun getWidth() = 0
        override fun getHeight() = 0
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = arrayOf(plane)
        override fun close() {}
    }
    private val info = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        override fun getTimestamp() = 0L
        override fun getRotationDegrees() = rotation
        override fun populateExifData(exifBuilder: ExifData.Builder) {}
    }

    override fun close() { closed = true }
    override fun getCropRect() = Rect()
    override fun setCropRect(rect: Rect?) {}
    override fun getFormat() = android.graphics.ImageFormat.JPEG
    override fun getHeight() = 0
    override fun getWidth() = 0
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
    override fun getImageInfo() = info
    override fun getImage() = image
}

/** The device's video snapshot recorder, which needs its GL preview and encoders: it writes the file it is given and reports to the engine as the library's recorder does. */
@Implements(CameraBaseEngine::class)
class HostRecorder {
    @RealObject lateinit var engine: CameraBaseEngine

    companion object {
        var recording: VideoResult.Stub? = null
        var fail = false
    }

    @Implementation
    fun takeVideoSnapshot(stub: VideoResult.Stub, file: File) {
        recording = stub.also { it.file = file; it.isSnapshot = true }
        engine.onVideoRecordingStart()
    }

    @Implementation
    fun isTakingVideo() = recording != null

    @Implementation
    fun stopVideo() {
        val stub = recording ?: return
        recording = null
        engine.onVideoRecordingEnd()
        if (fail) engine.onVideoResult(null, IOException("encoder failed"))
        else engine.onVideoResult(stub.also { it.file.writeBytes(ByteArray(16)) }, null)
    }
}

/** The device's media scanner: a moment after a scan is asked for, the file is in the media index and the caller hears of it. */
@Implements(MediaScannerConnection::class)
class HostScanner {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            Handler(Looper.getMainLooper()).postDelayed({
                paths.map(::File).forEach { file ->
                    val video = file.name.endsWith(".mp4")
                    val uri = context.contentResolver.insert(MediaFileUtils.filesUri, contentValuesOf(
                        FileColumns.DATA to file.path, FileColumns.DISPLAY_NAME to file.name, FileColumns.DATE_MODIFIED to file.lastModified() / 1000,
                        FileColumns.MIME_TYPE to if (video) "video/mp4" else "image/jpeg", FileColumns.SIZE to file.length(), "duration" to 0L,
                        FileColumns.MEDIA_TYPE to if (video) FileColumns.MEDIA_TYPE_VIDEO else FileColumns.MEDIA_TYPE_IMAGE))
                    callback?.onScanCompleted(file.path, uri)
                }
            }, 300)
        }
    }
}

/** Starts the main screen with every permission granted and the media index served, and waits until the camera is ready and the watermark shows. */
fun startMainScreen(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    MediaIndex.install()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitFor { activity.cameraReady && activity.mainBinding.watermarkPreview.getBitmap() != null }
    return activity
}
