// Stand-in for OkGo (com.lzy.okgo), which no registry serves; requests go through OkHttp.
package com.lzy.okgo.callback

import com.lzy.okgo.model.Response

/** Hands the body on as text. */
abstract class StringCallback : Callback<String> {
    override fun convertResponse(response: okhttp3.Response): String = response.body!!.string()

    override fun onError(response: Response<String>?) {
        response?.exception?.printStackTrace()
    }
}
