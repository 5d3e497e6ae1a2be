package app.location

/**
 * Receives POI search results. onPoiResult gets the same request back, with pois set when found.
 */
interface PoiCallback {
    fun onPoiResult(request: PoiRequest?)
    fun onPoiError(msg:String)

    /** Gets the place of a fix, or null when no fix could be had. */
    fun onLocationResult(info: LocationInfo?)
}
