/*
 * Tests that MapDelegateImp turns a long press into a map long click. It feeds a double tap cut
 * short by a second finger and then a lone down, and lets the long-press timeout pass. It waits
 * until the webView evaluates screenToLngLat, then answers that JavaScript callback by hand with a
 * JSON point.
 */
package app.collage

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.amap.api.col.jmsl.ab
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapGestureControllerTest {
    @Test
    fun longPressAfterATwoFingerDoubleTapReachesTheLongClickListenerWithThePointTheMapPageGives() {
        val context = RuntimeEnvironment.getApplication()
        val webView = ab(context)
        val map = MapDelegateImp(context, webView)
        val clicks = mutableListOf<LatLng?>()
        // Every long-click point is collected, so the count shows whether the earlier gesture also
        // fired.
        map.setOnMapLongClickListener(AMap.OnMapLongClickListener { clicks.add(it) })

        // Before it, a double tap whose second tap a second finger joins: neither the two fingers
        // nor the cut-short double tap keep the next gesture from its long press.
        var now = SystemClock.uptimeMillis()
        // This puts pointer index 1 into the action bits; with a shift of 8 that is 256, so
        // POINTER_DOWN becomes 5 | 256 = 261 and refers to the second finger.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        // The steps are down, up, down, second finger down, second finger up, up. All share one
        // down time, and each step is 50 ms after the one before, so the run spans 250 ms.
        for ((i, step) in listOf(MotionEvent.ACTION_DOWN to 1, MotionEvent.ACTION_UP to 1, MotionEvent.ACTION_DOWN to 1,
                MotionEvent.ACTION_POINTER_DOWN or second to 2, MotionEvent.ACTION_POINTER_UP or second to 2, MotionEvent.ACTION_UP to 1).withIndex()) {
            val (action, fingers) = step
            val pointers = Array(fingers) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            // Finger k sits at x = 100 + 100k, y = 200, so the first finger is at (100, 200) and
            // the second at (200, 200).
            val points = Array(fingers) { MotionEvent.PointerCoords().apply { x = 100f + it * 100; y = 200f } }
            map.onTouchEvent(MotionEvent.obtain(now, now + i * 50, action, fingers, pointers, points, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        // One second of looper time lets any pending tap or long-press timers run out before the
        // next gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        now = SystemClock.uptimeMillis()
        map.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 200f, 0))
        // The down at (100, 200) gets no up, and a second of looper time passes the long-press
        // timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The point is converted by the map page on the map core's thread, then on the main thread.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(webView).lastEvaluatedJavascript != null) break
            Thread.sleep(20)
        }
        // The screen point reaches the page as the down's coordinates written as floats.
        assertEquals("screenToLngLat([100.0,200.0])", shadowOf(webView).lastEvaluatedJavascript)

        // Answering the callback with this JSON should give the listener exactly one LatLng of
        // 39.9, 116.4, matched with zero tolerance.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("""{"lat":39.9,"lng":116.4}""")
        assertEquals(1, clicks.size)
        assertEquals(39.9, clicks[0]!!.latitude, 0.0)
        assertEquals(116.4, clicks[0]!!.longitude, 0.0)
    }
}
