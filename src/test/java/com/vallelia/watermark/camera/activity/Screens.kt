package com.vallelia.watermark.camera.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.watermark.DialogUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (and its clock, for animations) until [check] holds; the lists load on a background dispatcher. */
fun waitFor(check: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (check()) return
        Thread.sleep(10)
    }
    fail("timed out")
}

private fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** Taps the button of the open confirmation dialog that reads [text]. */
fun tapDialogButton(text: String) {
    val dialog = DialogUtils.currentDialog!!
    views(dialog.window!!.decorView).first { it is TextView && it.text.toString() == text }.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

fun tapNavigation(toolbar: Toolbar) = views(toolbar).first { it is ImageButton }.performClick()

/** Lets the main looper run a second: rows rebind and their animations end. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** The files a share chooser hands on. */
fun sharedUris(chooser: Intent): List<Uri> {
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    return send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
}
