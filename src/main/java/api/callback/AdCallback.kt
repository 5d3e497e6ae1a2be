package api.callback

import android.content.Context

/**
 * Price is a whole-number Int. Ids are Strings except in onStatus.
 */
interface AdCallback {
    val context: Context
    fun onStart(id: String)
    fun onError(error: String)
    fun onStatus(id: Int, type: String, s: String)
    fun onSuccess(id: String, source: String)
    fun onDataLoaded(req: String, metaName: String, data: String, adClass: String, price: Int, adId: String)
}
