package com.vallelia.watermark.camera.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.camera.lifecycle.ProcessCameraProvider
import app.location.LocationHelper
import app.watermark.DialogUtils
import app.watermark.WaterMarkDbHelper
import com.vallelia.watermark.camera.select.ConfigSingleton
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (and its clock, for animations) until [check] holds; the lists load on a background dispatcher. */
fun waitFor(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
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

/** The helper is a process-wide singleton; each Robolectric test has a new app and database. */
fun resetWaterMarkDb() {
    WaterMarkDbHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/** Clears what the app keeps in static fields, which outlive a test in Robolectric's JVM: the tests that start the main screen call it before and after each test. */
fun resetStatics() {
    resetWaterMarkDb()
    ProcessCameraProvider.shutdown() // bound to the last test's activity
    LocationHelper.instance = null
    DialogUtils.currentDialog = null
    ConfigSingleton.instance = null
}
