/*
 * Drives the settings screen under Robolectric. Each test builds a fresh SettingActivity, clicks
 * rows through its view binding and checks what follows: the next started activity, the latest
 * toast or the activity's finishing flag. The kgs.GJX system property decides whether the app-wall
 * entry shows. A test sets it before building the activity, and clearSwitch removes it after every
 * test.
 */
package com.vallelia.watermark.camera.activity

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import com.bratalia.appwall.AppWallActivity
import com.dotools.privacy.AgreementActivity
import com.dotools.privacy.PrivacyPolicyActivity
import com.vallelia.watermark.camera.databinding.ActivitySettingBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The settings screen as the main screen's settings button opens it. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * System properties live for the whole JVM, so without this a switch turned on in one test
     * would still be on in the next.
     */
    @After
    fun clearSwitch() {
        System.clearProperty("kgs.GJX")
    }

    /**
     * setup() takes the activity through create, start and resume from an explicit intent, so the
     * layout and click listeners exist when this returns.
     */
    private fun open() = Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup().get()

    private val SettingActivity.views: ActivitySettingBinding get() = getBinding()

    @Test
    fun showsTheVersionNameAndTheToolbarsBackCloses() {
        val activity = open()
        assertEquals("1.0", activity.views.versionText.text.toString())
        tapNavigation(activity.views.toolbar)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun feedbackMailsTheCodesAddressOrToastsWithoutAMailApp() {
        val activity = open()
        // No activity can handle a mailto intent yet, so the click starts nothing and only the
        // toast appears; its text says no mail app is installed.
        activity.views.feedbackLayout.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("手机中未安装邮箱APP！请先到市场中下载", ShadowToast.getTextOfLatestToast())

        val mailApp = ComponentName("mail", "mail.Compose")
        // Registering a compose activity with a SENDTO filter for the mailto scheme gives the
        // package manager a handler, so the same click now starts an intent.
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("mailto")
        })
        activity.views.feedbackLayout.performClick()
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("mailto:feedback@watermark.example", sent.dataString)
    }

    @Test
    fun privacyAndAgreementOpenTheirPages() {
        val activity = open()
        activity.views.privacyLayout.performClick()
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.views.agreementLayout.performClick()
        assertEquals(AgreementActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAppWallEntryShowsOnlyWithTheSwitchOnAndOpensTheAppWall() {
        // This activity is built while the property is unset, so it shows the switch off.
        assertEquals(View.GONE, open().views.appWallImage.visibility)

        // A second activity is built after setting the property, because the first was already
        // laid out with the switch off.
        System.setProperty("kgs.GJX", "true")
        val activity = open()
        assertEquals(View.VISIBLE, activity.views.appWallImage.visibility)
        activity.views.appWallImage.performClick()
        assertEquals(AppWallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
