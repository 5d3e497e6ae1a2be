/*
 * Drives AppWallActivity against a RecommendServer that each test starts on a loopback port; its
 * base URL reaches the app through the appwall.base.url system property. The activity asks the
 * server for this app's page. It then loads the answered URL into the X5 web view, or, on another
 * status, shows its refresh text and toasts the server's message. With no network it only toasts.
 * The request runs on OkHttp's threads, so checks that need its answer pump the main looper until
 * their condition holds.
 */
package com.bratalia.appwall

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.dotools.webview.x5.X5WebView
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
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import recommend.RecommendServer

/** The app wall against the stand-in recommendation server on a loopback port. */
@RunWith(RobolectricTestRunner::class)
class AppWallTest {
    private lateinit var server: RecommendServer

    @Before
    fun startServer() {
        server = RecommendServer()
        // Set before any activity is built, so the request goes to this test's server.
        System.setProperty("appwall.base.url", server.baseUrl)
        // The manufacturer is sent as the cname parameter, as the expected URL below shows.
        ShadowBuild.setManufacturer("robolectric")
    }

    @After
    fun stopServer() {
        System.clearProperty("appwall.base.url")
        // The property is cleared first, so no later test can reach the closed port.
        server.close()
    }

    private fun open() = Robolectric.buildActivity(AppWallActivity::class.java).setup().get()

    private fun webViewOf(activity: AppWallActivity) =
        activity.findViewById<X5WebView>(R.id.app_wall_x5).view as WebView

    /** Runs the main looper until [done], while the request goes to the server on OkHttp's threads. */
    private fun waitUntil(done: () -> Boolean) {
        // Allows ten seconds; the assertion fails the test rather than letting the loop run
        // forever.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // The sleep gives the network thread time to work, then idle runs whatever it has
            // posted to the main thread.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun loadsThePageTheServerAnswersForThisApp() {
        val activity = open()
        val web = shadowOf(webViewOf(activity))
        waitUntil { web.lastLoadedUrl != null }
        // bname is the package, edition is 1, and cname is the manufacturer set in startServer.
        assertEquals(
            server.baseUrl + "/page?bname=com.xuanyuwhcm.bdsyap&edition=1&cname=robolectric",
            web.lastLoadedUrl
        )
        // A successful answer leaves the refresh text hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.app_wall_refresh).visibility)
    }

    @Test
    fun anotherStatusShowsTheRefreshTextAndTheServersMessage() {
        // An empty manufacturer makes the server answer with another status and a message about
        // the missing cname.
        ShadowBuild.setManufacturer("")
        val activity = open()
        val refresh = activity.findViewById<TextView>(R.id.app_wall_refresh)
        waitUntil { refresh.visibility == View.VISIBLE }
        // The toast shows the server's message word for word.
        assertEquals("缺少参数 cname", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(webViewOf(activity)).lastLoadedUrl)
    }

    @Test
    fun withoutANetworkItToastsAndAsksNothing() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        // With no active network, the check happens while the activity is set up, so no waiting is
        // needed before the asserts.
        shadowOf(manager as ConnectivityManager).setActiveNetworkInfo(null)
        val activity = open()
        assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(webViewOf(activity)).lastLoadedUrl)
    }

    @Test
    fun backWalksBackInTheWebHistoryThenCloses() {
        val activity = open()
        val web = webViewOf(activity)
        val shadow = shadowOf(web)
        waitUntil { shadow.lastLoadedUrl != null }
        // the answered page and a link followed from it
        shadow.pushEntryToHistory(shadow.lastLoadedUrl)
        // The history now holds the answered page and the page reached from it.
        shadow.pushEntryToHistory(server.baseUrl + "/page?bname=next")
        // The first back goes back in the web history instead of closing.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadow.goBackInvocations)
        assertFalse(activity.isFinishing)
        // With the history at its first entry, back now finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
