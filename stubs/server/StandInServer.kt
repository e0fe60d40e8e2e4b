/*
 * Stand-in for the app's server (the common module's AhzyApi and the RequestApi ID check), which
 * can't be had here: an HTTP server on a loopback port that answers those endpoints from the state
 * it keeps. start(port) starts it (0 takes a free port) with fresh state; tests change the state
 * through its members.
 */
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

object StandInServer {

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    private var server: HttpServer? = null

    /** Users by device id; a device the server has not seen becomes a visitor */
    val users = mutableMapOf<String, MutableMap<String, Any?>>()

    /** The app's config values */
    val config = mutableMapOf<String, String>()

    val goods = mutableListOf<Map<String, Any?>>()

    /** Feedback and complaints as posted, oldest first */
    val feedback = mutableListOf<Map<String, String>>()
    val complaints = mutableListOf<Map<String, String>>()

    /** Starts the server on 127.0.0.1 with fresh state; returns the port it listens on */
    @Synchronized
    fun start(port: Int): Int {
        stop()
        reset()
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        return http.address.port
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Makes the device's user a VIP of [type] until [expireTime] ("yyyy-MM-dd HH:mm:ss") */
    @Synchronized
    fun setVip(deviceId: String, type: String, expireTime: String) {
        user(deviceId).apply {
            put("mStatus", true)
            put("mType", type)
            put("expireTime", expireTime)
        }
    }

    private fun reset() {
        users.clear()
        feedback.clear()
        complaints.clear()
        config.clear()
        config.putAll(
            mapOf(
                "bot_id" to "stand-in-bot",
                "id_card_check_status" to "1",
                "theme" to "light",
                "secure_screen" to "0",
                "auditing" to "0",
                "account_enabled" to "1",
                "report_enabled" to "1",
                "version_name" to "1.0",
            )
        )
        goods.clear()
        goods.add(good(1, "月度会员", 18.0, 30.0, "1"))
        goods.add(good(2, "季度会员", 45.0, 90.0, "2"))
        goods.add(good(3, "永久会员", 98.0, 198.0, "5"))
    }

    private fun good(id: Long, name: String, price: Double, originalPrice: Double, memberType: String) =
        mapOf(
            "id" to id, "name" to name, "price" to price, "originalPrice" to originalPrice,
            "memberType" to memberType, "isAlipayRenewal" to false,
        )

    private fun user(deviceId: String) = users.getOrPut(deviceId) {
        mutableMapOf("id" to users.size + 1L, "nickName" to "游客${users.size + 1}", "avatarUrl" to null, "mStatus" to false)
    }

    @Synchronized
    private fun answer(exchange: HttpExchange) {
        val query = params(exchange.requestURI.rawQuery)
        val form = if (exchange.requestMethod == "POST") {
            params(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        } else {
            emptyMap()
        }
        val body: Any? = when ("${exchange.requestMethod} ${exchange.requestURI.path}") {
            "GET /api/user/info" -> query["deviceId"]?.let { user(it) }
            "GET /api/config" -> config
            "GET /api/goods" -> goods
            "POST /api/feedback" -> form.takeIf { "content" in it }?.also { feedback.add(it) }?.let { mapOf<String, Any>() }
            "POST /api/complaint" -> form.takeIf { "content" in it }?.also { complaints.add(it) }?.let { mapOf<String, Any>() }
            "POST /api/idcard/check" -> idCardCheck(form["name"].orEmpty(), form["idNo"].orEmpty())
            else -> null
        }
        val bytes = (if (body == null) """{"msg":"not found"}""" else json.toJson(body)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** An 18-digit number passes on its check digit, a 15-digit one as it is; the name must be given */
    private fun idCardCheck(name: String, idNo: String): Map<String, Any?> {
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val matches = name.isNotBlank() && when {
            idNo.matches(Regex("\\d{15}")) -> true
            idNo.matches(Regex("\\d{17}[\\dX]")) ->
                "10X98765432"[idNo.take(17).mapIndexed { i, c -> (c - '0') * weights[i] }.sum() % 11] == idNo[17]
            else -> false
        }
        val data = mapOf(
            "address" to null, "birthday" to null, "desc" to if (matches) "一致" else "不一致",
            "orderNo" to "SI${System.currentTimeMillis()}", "result" to if (matches) 1 else 2, "sex" to null,
        )
        return mapOf("code" to 200, "data" to data, "msg" to "ok", "success" to true)
    }

    private fun params(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}
