// Stand-in for the app's backend server (not available): a small HTTP server on this machine
// (127.0.0.1, a free port) that implements the endpoints of app.api.AuthApi for real: device,
// SMS-code, one-click and WeChat/QQ logins with access and refresh tokens, user info with the VIP
// expireTime, last login type, app config, default ad slots, VIP plans, orders that stay unpaid
// (only a test's own call, markPaid, pays one) and complaints. start() points NetworkConfig.baseUrl at it.
package backend

import com.dream.baselib.network.NetworkConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlin.random.Random

class BackendServer private constructor(private val server: HttpServer) {

    class User(val id: Long, var type: String, val loginId: String) {
        var expireTime: Long? = null
        var plan: String? = null
        var nickName: String? = null
        var avatarUrl: String? = null
    }

    class Order(val outTradeNo: String, val prepayId: String, val userId: Long, val goodsId: Long, val price: Double?, val reduced: Boolean) {
        @Volatile var paid = false
    }

    val baseUrl = "http://127.0.0.1:${server.address.port}/"
    private val gson = Gson()
    private val ids = AtomicLong(1000)
    private val users = ConcurrentHashMap<String, User>()
    private val accessTokens = ConcurrentHashMap<String, User>()
    private val refreshTokens = ConcurrentHashMap<String, User>()
    private val smsCodes = ConcurrentHashMap<String, String>()
    private val lastLoginTypes = ConcurrentHashMap<String, String>()
    private val orders = ConcurrentHashMap<String, Order>()
    val complaints = CopyOnWriteArrayList<JsonObject>()

    /** Plans: id, name, price, days (null = forever). The forever plan has a limited-time reduction (goods()). */
    private val plans = listOf(Triple(1L, "月度会员", 30.0 to 30), Triple(2L, "年度会员", 198.0 to 365), Triple(3L, "永久会员", 298.0 to null))

    /** The default ad slot of each placement kind (AdLocationResponse's fields): 9-digit slot ids numbered by kind. */
    private val adSlots = listOf("banner", "openScreen", "hotOpenScreen", "video", "startHalfScreen", "tabHalfScreen", "pageHalfScreen", "infoStream")
        .withIndex().associate { (i, kind) -> kind to "${960_000_001 + i}" }

    /** The last SMS code sent to [phone]. */
    fun smsCode(phone: String): String? = smsCodes[phone]

    /** Pays the order [outTradeNo] (a test's own call): the user's VIP runs from now for the plan's days. */
    fun markPaid(outTradeNo: String) {
        val order = orders.getValue(outTradeNo)
        val plan = plans.first { it.first == order.goodsId }
        val user = users.values.first { it.id == order.userId }
        val days = plan.third.second
        user.expireTime = if (days == null) Long.MAX_VALUE else maxOf(user.expireTime ?: 0, System.currentTimeMillis()) + days * 86_400_000L
        user.plan = plan.second
        order.paid = true
    }

    /** Lets every access token lapse, as after its lifetime (a test's own call); refresh tokens stay. */
    fun expireAccessTokens() = accessTokens.clear()

    fun orders(): Collection<Order> = orders.values

    fun users(): Collection<User> = users.values

    fun stop() = server.stop(0)

    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun issue(user: User): Map<String, Any?> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = user
        refreshTokens[refresh] = user
        // Each reply states expires_in 7200, which under OAuth 2 is the access token's lifetime in
        // seconds, yet tokens here never lapse by time: only expireAccessTokens() ends them, and a
        // refresh token lasts until one oauth/refresh call uses it up.
        return mapOf("access_token" to access, "refresh_token" to refresh, "expires_in" to 7200, "token_type" to "bearer", "user_info" to userInfo(user))
    }

    private fun login(type: String, loginId: String, deviceKey: String?): Map<String, Any?> {
        val user = users.getOrPut("$type:$loginId") { User(ids.incrementAndGet(), type, loginId) }
        // The last account login of a device (a device login is no account).
        if (deviceKey != null && type != "DEVICE_NUM") lastLoginTypes[md5(deviceKey.lowercase())] = type
        return issue(user)
    }

    private fun userInfo(u: User): Map<String, Any?> {
        val vip = u.expireTime?.let { it > System.currentTimeMillis() } == true
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        return mapOf(
            "id" to u.id, "username" to u.loginId, "createTime" to fmt.format(Date(u.id)), "enabled" to true,
            "expireTime" to u.expireTime?.let { if (it == Long.MAX_VALUE) "永久" else fmt.format(Date(it)) },
            "mStatus" to vip, "mExpireStatus" to (u.expireTime != null && !vip), "mType" to u.plan,
            "nickName" to (u.nickName ?: "用户${u.id}"), "avatarUrl" to u.avatarUrl, "packetId" to u.id.toInt(),
        )
    }

    private fun goods() = plans.mapIndexed { i, (id, name, price) ->
        mapOf(
            "id" to id, "name" to name, "realPrice" to price.first, "originalPrice" to price.first * 2, "discountPrice" to price.first,
            "dayNum" to price.second, "memberType" to name, "angleCopy" to if (i == 1) "推荐" else "", "copyStyle" to "0",
            "displaySwitch" to true, "groupId" to "vip", "selectedSwitch" to (i == 1), "sort" to i, "testId" to "0",
            "reducedSwitch" to (i == 2), "reducedPrice" to if (i == 2) 100.0 else null, "limitTime" to if (i == 2) 900 else null,
            "limitTimeSwitch" to (i == 2), "bottomCopy" to "${name}，到期前可随时续费",
        )
    }

    private class Call(val ex: HttpExchange) {
        val query: Map<String, String> = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { p -> p.substringBefore('=').let { URLDecoder.decode(it, "UTF-8") } to URLDecoder.decode(p.substringAfter('='), "UTF-8") }
        val body: JsonObject = ex.requestBody.readBytes().decodeToString().let { if (it.isBlank()) JsonObject() else Gson().fromJson(it, JsonObject::class.java) }
        fun str(name: String): String? = body.get(name)?.takeIf { !it.isJsonNull }?.asString
    }

    private class Refused(val code: Int, val status: Int, message: String) : Exception(message)

    private fun handle(ex: HttpExchange) {
        val (code, reply) = try {
            200 to mapOf("status" to 0, "data" to route(ex.requestURI.path.removePrefix("/"), Call(ex)))
        } catch (e: Refused) {
            e.code to mapOf("status" to e.status, "msg" to e.message)
        } catch (e: RuntimeException) {
            400 to mapOf("status" to 400, "msg" to e.toString())
        }
        val page = ex.requestURI.path.startsWith("/page/")
        val out = if (page) (reply["data"] as? String).orEmpty().toByteArray() else gson.toJson(reply).toByteArray()
        ex.responseHeaders.add("Content-Type", if (page) "text/html; charset=utf-8" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    private fun refuse(message: String): Nothing = throw Refused(200, 1, message)

    private fun Call.user(): User = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { accessTokens[it] }
        ?: throw Refused(401, 401, "未登录或登录已过期")

    private fun route(path: String, c: Call): Any? = when (path) {
        "oauth/device" -> {
            if (c.str("accessToken").isNullOrEmpty()) refuse("签名缺失")
            val device = c.str("deviceNum") ?: c.query["loginId"] ?: refuse("设备号缺失")
            login("DEVICE_NUM", c.query["loginId"] ?: device, device)
        }
        "oauth/refresh" -> {
            val user = refreshTokens.remove(c.query["refresh_token"].orEmpty()) ?: throw Refused(401, 401, "refresh_token无效")
            issue(user)
        }
        "sms/code" -> {
            val phone = c.str("loginId").orEmpty()
            if (!phone.matches(Regex("^1\\d{10}$"))) refuse("手机号格式错误")
            if (accessTokens[c.str("accessToken").orEmpty()] == null) throw Refused(401, 401, "未登录或登录已过期")
            // Nothing is texted to the phone here. The six-digit code is only stored for smsCode()
            // to read, and a new request for the same number replaces the previous code.
            smsCodes[phone] = Random.nextInt(100000, 1000000).toString()
            true
        }
        "oauth/phone" -> {
            val phone = c.query["loginId"].orEmpty()
            if (c.str("code").isNullOrEmpty() || smsCodes[phone] != c.str("code")) refuse("验证码错误")
            smsCodes.remove(phone)
            login("PHONE", phone, c.str("uniCode"))
        }
        "oauth/fast" -> login("PHONE_ONE", c.str("token")?.takeIf { it.isNotEmpty() } ?: refuse("一键登录token无效"), c.str("uniCode"))
        "oauth/openid" -> {
            val type = c.str("type")?.takeIf { it == "WECHAT" || it == "QQ" } ?: refuse("不支持的登录方式")
            if (c.str("accessToken").isNullOrEmpty()) refuse("授权无效")
            val openId = c.query["loginId"] ?: refuse("openId缺失")
            login(type, openId, null).also {
                users["$type:$openId"]?.apply { nickName = c.str("nickName") ?: nickName; avatarUrl = c.str("avatarUrl") ?: avatarUrl }
            }
        }
        "user/bind" -> {
            val user = c.user()
            val type = c.str("type") ?: refuse("不支持的登录方式")
            val openId = c.str("otherId") ?: c.str("loginId") ?: refuse("openId缺失")
            if (users.putIfAbsent("$type:$openId", user) != null) refuse("该账号已绑定")
            true
        }
        "user/info" -> userInfo(c.user())
        "user/check" -> { c.user(); true }
        "user/delete" -> {
            val user = c.user()
            users.values.remove(user)
            accessTokens.values.removeAll { it == user }
            refreshTokens.values.removeAll { it == user }
            true
        }
        "user/last-login-type" -> mapOf("authType" to lastLoginTypes[c.query["key"].orEmpty()])
        "app/login-label" -> "登录后{\$}"
        "app/config" -> mapOf(
            "adOpVos" to listOf(mapOf("op" to "review_mode", "opStatus" to "0")),
            "extInfo" to mapOf("service_url" to "${baseUrl}page/service", "privacy_policy" to "${baseUrl}page/privacy", "user_agreement" to "${baseUrl}page/agreement"),
        )
        "app/ad-location" -> adSlots
        "page/service", "page/privacy", "page/agreement", "page/pay" -> "<html><body><h1>${path.removePrefix("page/")}</h1></body></html>"
        "goods" -> goods()
        "pay/wx", "pay/zfb" -> {
            val user = c.user()
            val goodsId = c.body.get("id")?.asLong ?: refuse("商品不存在")
            val plan = plans.firstOrNull { it.first == goodsId } ?: refuse("商品不存在")
            val order = Order("T" + System.nanoTime(), "wx" + UUID.randomUUID().toString().replace("-", ""), user.id, goodsId,
                c.body.get("realPrice")?.asDouble, c.body.get("reducedSwitch")?.asBoolean == true)
            orders[order.outTradeNo] = order
            // Neither answer is signed the way the payment services need. The Alipay body holds
            // only the trade number, amount and subject, without app_id, method, biz_content or
            // sign. The WeChat sign is an MD5 of the trade number and prepay id alone, not WeChat
            // Pay's signature over the listed fields with a merchant key. So neither SDK's payment
            // would go through with these values.
            if (path == "pay/zfb") mapOf("outTradeNo" to order.outTradeNo, "body" to "out_trade_no=${order.outTradeNo}&total_amount=${plan.third.first}&subject=${plan.second}")
            else mapOf("outTradeNo" to order.outTradeNo, "signMap" to mapOf(
                "partnerid" to "stand-in", "prepayid" to order.prepayId, "package" to "Sign=WXPay",
                "nonceStr" to UUID.randomUUID().toString().take(16), "timeStamp" to (System.currentTimeMillis() / 1000).toString(),
                "sign" to md5(order.outTradeNo + order.prepayId),
            ))
        }
        "pay/status" -> { c.user(); orders[c.query["outTradeNo"].orEmpty()]?.paid == true }
        "pay/prepaid" -> { c.user(); orders.values.any { it.prepayId == c.query["prepayId"] && it.paid } }
        "complaint" -> {
            c.user()
            if (c.str("complaintContent").isNullOrBlank()) refuse("请填写投诉内容")
            complaints += c.body
            true
        }
        else -> throw Refused(404, 404, "no such endpoint: $path")
    }

    companion object {
        @Volatile
        private var running: BackendServer? = null

        /** Starts the server once (later calls give the running one) and points NetworkConfig.baseUrl at it. */
        @JvmStatic
        @Synchronized
        fun start(): BackendServer = running ?: run {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            BackendServer(http).also { s ->
                http.createContext("/") { s.handle(it) }
                http.start()
                running = s
            }
        }.also { NetworkConfig.baseUrl = it.baseUrl }
    }
}
