package com.vallelia.watermark.camera.activity

import androidx.appcompat.app.AppCompatActivity
import app.watermark.DialogUtils
import app.watermark.MediaFileUtils
import app.watermark.MediaIndex
import com.xuanyuwhcm.bdsyap.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PreviewDeleteCallbackTest {
    @Test
    fun theDialogsOkButtonDeletesThePreviewedFileAndClosesThePreviewCancelKeepsIt() {
        val app = RuntimeEnvironment.getApplication()
        MediaIndex.install()
        val file = MediaIndex.add(app, MediaFileUtils.photoDir, "p.jpg", 1)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val preview = Robolectric.buildActivity(PreviewActivity::class.java).get().apply { path = file.path }
        fun ask() = DialogUtils.showMessageDialog(host, "", "", app.getString(R.string.ok), app.getString(R.string.cancel),
            PreviewDeleteCallback(preview))

        ask()
        tapDialogButton(app.getString(R.string.cancel))
        assertTrue(file.exists())
        assertFalse(preview.isFinishing)
        ask()
        tapDialogButton(app.getString(R.string.ok))
        assertFalse(file.exists())
        assertEquals("已删除", ShadowToast.getTextOfLatestToast())
        assertTrue(preview.isFinishing)
        assertFalse(DialogUtils.currentDialog?.isShowing ?: false)
    }
}
