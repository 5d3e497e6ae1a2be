/*
 * Tests the splash screen from the launcher intent on: the first-run privacy dialog and its two
 * answers, the half-second hand-off on later runs, the countdown when kgs.FULLSCREEN_VIDEO is set,
 * and a loaded splash image with its own skip label. The is_first flag in the tools_config
 * preferences picks the path: unset means a first run, which shows the dialog, and false skips it.
 * Statics are cleared before each test and again after it, together with the property, because
 * both outlive a test in the shared JVM. started() reads the next started activity and checks that
 * it is the main screen opened with isSplash.
 */
package com.vallelia.watermark.camera.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Process
import android.view.View
import android.widget.TextView
import app.location.LocationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import java.io.File

/** The start: the launcher's splash, its privacy dialog and the way on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches the preferences again after the activity has written them.
     */
    private val config get() = app.getSharedPreferences("tools_config", 0)

    @Before
    fun fresh() = resetStatics()

    @After
    fun reset() {
        System.clearProperty("kgs.FULLSCREEN_VIDEO")
        resetStatics()
    }

    /** The main screen the splash has started, or null. */
    private fun SplashActivity.started() = shadowOf(this).nextStartedActivity?.also {
        // The checks sit inside also, so a null result skips them and callers can test for null
        // alone.
        assertEquals(MainActivity::class.java.name, it.component!!.className)
        assertTrue(it.getBooleanExtra("isSplash", false))
    }

    /**
     * Finds dialog buttons by their shown text, so the tests name a button by its label.
     */
    private fun Dialog.tap(text: String) = allViews(window!!.decorView).first { it is android.widget.TextView && it.text == text }.performClick()

    @Test
    fun firstRunAsksForConsentAndAgreeStoresItStartsTheSdksAndGoesOn() {
        val splash = launchSplash()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        settle()
        // A full second of looper time starts nothing, which shows that a first run waits on the
        // dialog rather than on a timer.
        assertNull(shadowOf(splash).nextStartedActivity) // nothing goes on behind the dialog

        // Agreeing must store is_first as false and give the location helper a context before the
        // splash moves on.
        dialog.tap("同意")
        assertFalse(config.getBoolean("is_first", true))
        assertTrue(LocationHelper.instance?.context != null)
        settle()
        assertTrue(splash.started() != null)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun disagreeEndsTheApp() {
        val splash = launchSplash()
        ShadowDialog.getLatestDialog().tap("不同意")
        // Disagreeing kills the process and leaves is_first unset, so the next start asks again.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertTrue(config.getBoolean("is_first", true))
        settle()
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aSecondRunGoesStraightOnAfterHalfASecond() {
        config.edit().putBoolean("is_first", false).commit()
        val splash = launchSplash()
        assertNull(ShadowDialog.getLatestDialog())
        // At 400 ms nothing has started; the next 100 ms reach 500 ms, when the main screen
        // starts.
        idle(400)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(100)
        assertTrue(splash.started() != null)
    }

    @Test
    fun withTheFullScreenSwitchACountdownRunsAndSkipJumpsAtOnce() {
        config.edit().putBoolean("is_first", false).commit()
        System.setProperty("kgs.FULLSCREEN_VIDEO", "true")
        var splash = launchSplash()
        assertEquals(View.VISIBLE, splash.skipView!!.visibility)
        // The label counts down once a second: 2 at launch, 1 after 1000 ms, and after another
        // 1000 ms the main screen starts.
        assertEquals("跳过2", splash.skipView!!.text.toString())
        idle(1000)
        assertEquals("跳过1", splash.skipView!!.text.toString())
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(1000)
        assertTrue(splash.started() != null)

        // A second launch in the same test checks skip; is_first is already false, so no dialog
        // comes between.
        splash = launchSplash()
        splash.skipView!!.performClick()
        assertTrue(splash.started() != null)
    }

    @Test
    fun aLoadedSplashImageCountsDownItsSkipLabelThenGoesOn() {
        val splash = launchSplash() // first run: nothing else goes on behind the privacy dialog
        val image = File(app.cacheDir, "splash.png")
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Hands the callback the path of an 8×8 PNG written to the cache directory, together with
        // the string "1".
        splash.splashAd!!.onSuccess(image.path, "1")
        val skip = splash.container!!.findViewById<TextView>(com.vallelia.news.splashlibrary.R.id.skipText)
        // waitFor keeps running the main looper, for up to ten seconds, until the skip label
        // shows.
        waitFor { skip.visibility == View.VISIBLE }
        idle(3000)
        // After 3000 ms the label still counts down and nothing has started; 5000 ms more bring it
        // to 0, and the hand-off follows.
        assertTrue(skip.text.toString(), skip.text.startsWith("跳过 "))
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(5000)
        assertEquals("跳过 0", skip.text.toString())
        assertTrue(splash.started() != null)
    }

    @Test
    fun aLoadResultAfterTheSplashViewIsGoneIsOnlyLogged() {
        val callback = splash.SplashCallback(splash.SplashFallback()) // no view: the splash has ended
        // Neither a failure nor a success that reaches a callback with no view may throw; the test
        // passes when both calls return.
        callback.onFail("timeout")
        callback.onSuccess("{}")
    }

    private fun launchSplash(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
}
