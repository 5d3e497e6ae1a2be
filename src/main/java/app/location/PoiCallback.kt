package app.location

/**
 * Receives POI search results. onPoiResult gets the same request back, with pois set when found.
 */
interface PoiCallback {
    fun onPoiResult(request: PoiRequest?)
    fun onPoiError(msg:String)
}
