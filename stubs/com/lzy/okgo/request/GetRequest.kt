// Stand-in for OkGo (com.lzy.okgo), which no registry serves; requests go through OkHttp.
package com.lzy.okgo.request

import android.os.Handler
import android.os.Looper
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.Callback
import com.lzy.okgo.model.Response
import java.io.IOException
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/** A GET of [url]; execute runs it on OkHttp's threads and reports on the main thread. */
class GetRequest<T>(private val url: String) {
    /**
     * Network failures retry up to retryCount more times before onError; HTTP errors or failed
     * conversions reach onError at once.
     */
    private var cacheMode = CacheMode.NO_CACHE
    private var retryCount = 3
    private var client: OkHttpClient? = null

    /**
     * The mode is ignored in this stub, unlike OkGo, which applies it.
     */
    fun cacheMode(mode: CacheMode) = apply { cacheMode = mode }

    /** How many times a failed attempt is tried again. */
    fun retryCount(count: Int) = apply { retryCount = count }

    fun client(client: OkHttpClient) = apply { this.client = client }

    fun execute(callback: Callback<T>) {
        val http = client ?: OkHttpClient()
        val main = Handler(Looper.getMainLooper())
        var retriesLeft = retryCount
        val request = Request.Builder().url(url).get().build()
        http.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (retriesLeft-- > 0) {
                    http.newCall(request).enqueue(this)
                } else {
                    main.post { callback.onError(Response(null, -1, e)) }
                }
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                val result = try {
                    response.use {
                        if (it.isSuccessful) Response(callback.convertResponse(it), it.code, null)
                        else Response<T>(null, it.code, IOException("HTTP ${it.code}"))
                    }
                } catch (e: Exception) {
                    Response<T>(null, response.code, e)
                }
                main.post {
                    if (result.exception == null) callback.onSuccess(result) else callback.onError(result)
                }
            }
        })
    }
}
