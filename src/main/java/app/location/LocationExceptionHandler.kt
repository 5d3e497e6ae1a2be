package app.location

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Reports a failure of the helper's POI search to its callback.
 */
class LocationExceptionHandler(val helper: LocationHelper) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        helper.poiCallback?.onPoiError(exception.message ?: "poi search error")
    }
}
