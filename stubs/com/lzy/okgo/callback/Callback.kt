// Stand-in for OkGo (com.lzy.okgo), which no registry serves; requests go through OkHttp.
package com.lzy.okgo.callback

import com.lzy.okgo.model.Response

/** Called on the main thread with a request's outcome. */
interface Callback<T> {
    /** Turns a successful HTTP response into the body type; runs on the network thread. */
    fun convertResponse(response: okhttp3.Response): T
    fun onSuccess(response: Response<T>?)
    fun onError(response: Response<T>?)
}
