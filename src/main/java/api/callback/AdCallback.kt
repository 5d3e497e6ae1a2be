package api.callback

import android.content.Context

/**
 * Price is a whole-number Int. Ids are Strings.
 */
interface AdCallback {
    val context: Context
    fun onStart(id: String)
    fun onError(error: String)
    fun onStatus(type: Int, adId: String, platform: String)
    fun onSuccess(id: String, source: String)
    fun onDataLoaded(req: String, metaName: String, data: String, adClass: String, price: Int, adId: String)
}
