// Stand-in for OkGo (com.lzy.okgo), which no registry serves; requests go through OkHttp.
package com.lzy.okgo.model

/** A request's outcome: the converted body on success, the HTTP code or the failure otherwise. */
class Response<T>(private val body: T?, val code: Int, val exception: Throwable?) {
    fun body(): T? = body
}
