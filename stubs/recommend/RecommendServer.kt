// Stand-in for the app wall's recommendation server (recommend-api.example), which can't be had.
// It listens on a loopback port. GET /api/Recommendation/getinfo?bname=&edition=&cname= answers
// {"status":1,"msg":"ok","data":{"url":...}} with the address of its own /page for that app, or
// status 0 and the missing parameter's name in msg. /page is a plain page: there are no ads to list.
package recommend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder

class RecommendServer : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Where the app wall's setting appwall.base.url should point. */
    val baseUrl = "http://${server.address.address.hostAddress}:${server.address.port}"

    init {
        server.createContext("/api/Recommendation/getinfo") { exchange ->
            val query = queryOf(exchange)
            val missing = listOf("bname", "edition", "cname").firstOrNull { query[it].isNullOrEmpty() }
            val reply = if (missing == null) {
                val page = "$baseUrl/page?" + listOf("bname", "edition", "cname")
                    .joinToString("&") { "$it=" + URLEncoder.encode(query[it], "UTF-8") }
                mapOf("status" to 1, "msg" to "ok", "data" to mapOf("url" to page, "title" to "推荐列表"))
            } else {
                mapOf("status" to 0, "msg" to "缺少参数 $missing")
            }
            send(exchange, "application/json", Gson().toJson(reply))
        }
        server.createContext("/page") { exchange ->
            val bname = queryOf(exchange)["bname"].orEmpty().replace("<", "&lt;")
            send(exchange, "text/html", "<html><body><h1>推荐列表</h1><p>$bname</p><p>暂无推荐</p></body></html>")
        }
        server.start()
    }

    private fun queryOf(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }

    private fun send(exchange: HttpExchange, type: String, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
