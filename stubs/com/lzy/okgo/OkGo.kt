// Stand-in for OkGo (com.lzy.okgo), which no registry serves; requests go through OkHttp.
package com.lzy.okgo

import com.lzy.okgo.request.GetRequest

object OkGo {
    @JvmStatic
    fun <T> get(url: String): GetRequest<T> = GetRequest(url)
}
