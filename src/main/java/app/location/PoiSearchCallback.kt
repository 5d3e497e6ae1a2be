/*
 * Sends place-search results to LocationHelper.poiCallback together with the request they belong
 * to.
 */
package app.location

import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch

internal class PoiSearchCallback(
    val request:PoiRequest,
    val manager: LocationHelper
) : PoiSearch.OnPoiSearchListener {
    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        val poiList = poiResult?.pois
        // A null or empty list leaves request.pois unchanged, so the callback still fires.
        if(!poiList.isNullOrEmpty()){
            request.pois = poiResult!!.pois
        }
        manager.poiCallback?.onPoiResult(request)
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {
        manager.poiCallback?.onPoiResult(request)
    }
}
