// Stand-in for the company's REST server (not part of the app): a small working HTTP server on 127.0.0.1 that
// answers the paths of network.Api. Users, companies and orders are seeded from a JSON file (stubs/server/seed.json);
// logins hand out bearer tokens, uploads are kept and served back under /files/, a ticket upload marks its order
// updated, push tokens are kept per user. Start: CompanyServer(File(seed)).start(port) or `main(port, seed)`.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class CompanyServer(seed: File) {
    private val gson = Gson()
    private val data: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject
    private lateinit var http: HttpServer
    private val ids = AtomicLong(0)

    val users: JsonArray = data.getAsJsonArray("users")
    val companies: JsonArray = data.getAsJsonArray("companies")
    val orders: JsonArray = data.getAsJsonArray("orders")
    val tokens = ConcurrentHashMap<String, Long>()
    val files = ConcurrentHashMap<String, ByteArray>()
    val photos = ConcurrentHashMap<Long, String>()
    val pushTokens = ConcurrentHashMap<Long, String>()
    val url get() = "http://127.0.0.1:${http.address.port}"

    init {
        // Orders without a date are today's orders.
        orders.forEach { (it as JsonObject).apply { if (!has("date")) addProperty("date", LocalDate.now().toString()) } }
    }

    fun start(port: Int = 0): CompanyServer {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, gson.toJson(e.toString()))
            } finally {
                exchange.close()
            }
        }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    fun order(id: Long): JsonObject? = orders.map { it as JsonObject }.firstOrNull { it["id"].asLong == id }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trim('/').split('/')
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = ex.requestBody.readBytes()
        val method = ex.requestMethod
        if (path == listOf("login") && method == "POST") return login(ex, body)
        if (path[0] == "files" && method == "GET") return files[path[1]]?.let { reply(ex, 200, it) } ?: reply(ex, 404, "")
        val userId = tokens[ex.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ")]
            ?: return reply(ex, 401, "\"Unauthorized\"")
        val sites = query["sites"].orEmpty().split(',').map { it.trim() }
        when {
            path == listOf("companies") && method == "GET" ->
                json(ex, JsonArray().apply { companies.filter { it.asJsonObject["id"].asString in sites }.forEach(::add) })
            path == listOf("orders") && method == "GET" ->
                json(ex, JsonArray().apply { orders.filter { it.asJsonObject["siteId"].asString in sites }.forEach(::add) })
            path.size == 2 && path[0] == "orders" && method == "GET" ->
                order(path[1].toLong())?.let { json(ex, it) } ?: reply(ex, 404, "\"No such order\"")
            path.size == 3 && path[2] == "photos" && method == "POST" -> {
                val photoId = ids.incrementAndGet()
                photos[photoId] = store(ex, body, photoId)
                json(ex, photoId)
            }
            path.size == 4 && path[2] == "photos" && method == "DELETE" ->
                if (photos.remove(path[3].toLong())?.let(files::remove) != null) json(ex, true) else reply(ex, 404, "\"No such photo\"")
            path == listOf("images") && method == "POST" -> json(ex, "$url/files/${store(ex, body, ids.incrementAndGet())}")
            path.size == 3 && path[2] == "ticket" && method == "POST" -> {
                val order = order(path[1].toLong()) ?: return reply(ex, 404, "\"No such order\"")
                // An empty URL leaves the order's one as it is.
                JsonParser.parseString(String(body)).asJsonObject.entrySet()
                    .forEach { (k, v) -> if (v.asString.isNotEmpty()) order.add(k, v) }
                order.addProperty("updated", true)
                json(ex, true)
            }
            path == listOf("push-token") && method == "POST" -> {
                pushTokens[userId] = JsonParser.parseString(String(body)).asJsonObject["token"].asString
                json(ex, true)
            }
            path == listOf("push-token") && method == "DELETE" -> json(ex, pushTokens.remove(userId) != null)
            else -> reply(ex, 404, "\"Not found\"")
        }
    }

    private fun login(ex: HttpExchange, body: ByteArray) {
        val credentials = JsonParser.parseString(String(body)).asJsonObject
        val user = users.map { it as JsonObject }.firstOrNull {
            it["username"].asString == credentials["username"]?.asString && it["password"].asString == credentials["password"]?.asString
        } ?: return reply(ex, 401, "\"Wrong username or password\"")
        val token = UUID.randomUUID().toString()
        tokens[token] = user["id"].asLong
        json(ex, JsonObject().apply {
            addProperty("id", user["id"].asLong)
            addProperty("username", user["username"].asString)
            addProperty("sites", user["sites"].asString)
            addProperty("instance_url", url)
            addProperty("jwt_token", token)
        })
    }

    // Keeps the first file part of a multipart body under <n>.<extension of its file name>; returns that name.
    private fun store(ex: HttpExchange, body: ByteArray, n: Long): String {
        val boundary = "--" + ex.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
        val text = String(body, Charsets.ISO_8859_1)
        val part = text.substringAfter(boundary).substringBefore("\r\n$boundary")
        val headers = part.substringBefore("\r\n\r\n")
        val name = "$n." + headers.substringAfter("filename=\"", "file.bin\"").substringBefore('"').substringAfterLast('.')
        files[name] = part.substringAfter("\r\n\r\n").toByteArray(Charsets.ISO_8859_1)
        return name
    }

    private fun json(ex: HttpExchange, value: Any) = reply(ex, 200, gson.toJson(value))

    private fun reply(ex: HttpExchange, code: Int, text: String) = reply(ex, code, text.toByteArray())

    private fun reply(ex: HttpExchange, code: Int, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.write(bytes)
    }
}

fun main(args: Array<String>) {
    val server = CompanyServer(File(args.getOrElse(1) { "stubs/server/seed.json" })).start(args.getOrElse(0) { "8080" }.toInt())
    println("Company stand-in server on ${server.url}")
}
