/*
 * Tests PoiSearchImpl's parameter checks. An empty keyword and category, a rectangle bound with
 * misordered corners, and a polygon with a null point each make searchPOI throw AMapException with
 * the client invalid-parameter code. The async search must report that same code to its listener
 * on the main thread.
 */
package app.collage

import android.os.Looper
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PoiSearchImplTest {
    /**
     * A null bound is the default, so the first and last tests search with no bound at all.
     */
    private fun search(query: PoiSearchV2.Query, bound: PoiSearchV2.SearchBound? = null) =
        PoiSearchImpl(RuntimeEnvironment.getApplication(), query).apply { setBound(bound) }

    private fun assertInvalid(search: PoiSearchImpl) {
        // assertThrows returns the thrown exception, so its error code can be checked as well as
        // its type.
        val error = assertThrows(AMapException::class.java) { search.searchPOI() }
        assertEquals(AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER, error.errorCode)
    }

    @Test
    fun searchWithoutKeywordOrCategoryIsRejected() {
        assertInvalid(search(PoiSearchV2.Query("", "")))
    }

    @Test
    fun boundWithoutThePointsItsShapeNeedsIsRejected() {
        val query = PoiSearchV2.Query("餐厅", "")
        // lower-left not south-west of upper-right
        assertInvalid(search(query, PoiSearchV2.SearchBound(LatLonPoint(39.9, 116.5), LatLonPoint(40.0, 116.4))))
        // This two-point polygon has a null second point.
        assertInvalid(search(query, PoiSearchV2.SearchBound(listOf(LatLonPoint(39.9, 116.4), null))))
    }

    @Test
    fun asyncSearchReportsTheErrorCodeToTheListenerOnTheMainThread() {
        val codes = mutableListOf<Int>()
        val search = search(PoiSearchV2.Query("", ""))
        search.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResultV2?, code: Int) {
                // A failure here on the main thread propagates out of idle(). If the callback
                // arrives on another thread, codes stays empty and the final assert fails.
                assertEquals(Looper.getMainLooper(), Looper.myLooper())
                codes.add(code)
            }

            override fun onPoiItemSearched(item: PoiItemV2?, code: Int) {}
        })
        search.searchPOIAsyn()
        // The test polls for up to 10 s of real time, idling the main looper before each check.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (codes.isNotEmpty()) break
            Thread.sleep(20)
        }
        // Exactly one callback is expected, carrying the invalid-parameter code.
        assertEquals(listOf(AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER), codes)
    }
}
