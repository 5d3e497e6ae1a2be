/*
 * Carries a search's keyword, city and category, and collects its results.
 */
package app.location

import com.amap.api.services.core.PoiItem

class PoiRequest(var keyword: String, var city: String) {
    var locationId:String?=null
    var pois: ArrayList<PoiItem>? = null
    var category = ""
}
