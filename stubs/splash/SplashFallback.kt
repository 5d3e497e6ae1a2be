// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
// With no ad service, every fallback ends in the presenter's onError, the way a failed load does.
package splash

import api.callback.AdCallback
import com.vallelia.news.splashlibrary.bean.BeanResponse
import config.SplashConfig

class SplashFallback {
    var presenter: AdCallback? = null
    val view: AdCallback? get() = presenter
    var config: SplashConfig? = null
    var response: BeanResponse? = null

    /** There is no ad service here, so ads are always switched off. */
    fun isAdSwitchOff(): Boolean = true

    fun showFallback() {
        presenter?.onError("no splash ad")
    }

    fun loadFallback() = showFallback()

    fun handleResponse(response: BeanResponse, fromCache: Boolean) = showFallback()

    fun recycle() {
        presenter = null
        response = null
    }
}
