// Stand-in for the app's own API gateway (makerapp/...) and its DSP sign-in service (msdsp/...),
// which can't be had here. A plain HTTP server on a loopback port: it answers the app's endpoints
// from a folder of JSON files (one collection per kind, see Store) and keeps the app's writes in
// memory. Start it in-process with StubServer(dataDir).start(), or on its own with main().
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** One request, with the path variables of the route it matched. */
class Call(
    val verb: String,
    val path: String,
    val vars: Map<String, String>,
    val query: Map<String, String>,
    val headers: Headers,
    val body: ByteArray,
    val base: String,
) {
    fun v(name: String): String = vars.getValue(name)
    fun q(name: String): String? = query[name]
    fun header(name: String): String? = headers.getFirst(name)
    fun json(): JsonObject = runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }.getOrElse { JsonObject() }
    fun form(): Map<String, String> = parseQuery(String(body, Charsets.UTF_8))
}

/** An answer: a JSON tree, a text page, raw bytes, or nothing. */
class Reply(val status: Int, val body: Any? = null, val type: String = "application/json", val headers: Map<String, String> = emptyMap())

fun ok(body: JsonElement?) = if (body == null) notFound() else Reply(200, body)
fun notFound(what: String = "Not found") = Reply(404, failure("not_found", what))
fun badRequest(what: String) = Reply(400, failure("bad_request", what))
fun unauthorized() = Reply(401, failure("unauthorized", "Unauthorized"))
fun message(text: String) = JsonObject().apply { addProperty("message", text) }

/** An error body: the app reads "code" or "message" from it. */
fun failure(code: String, text: String) = message(text).apply { addProperty("code", code) }

fun parseQuery(raw: String?): Map<String, String> =
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val k = it.substringBefore('=')
        val v = if ('=' in it) it.substringAfter('=') else ""
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

class StubServer(dataDir: File? = defaultDataDir(), private val port: Int = 0) {
    val store = Store(dataDir)
    private var server: HttpServer? = null
    private lateinit var router: Router
    val realtime = Realtime()
    lateinit var baseUrl: String
        private set

    /** Binds a loopback port (a free one unless given) and returns the base URL, ending in '/'. */
    fun start(): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        router = Routes(store, Identity(store), baseUrl).router()
        // The engagement SDK's backend, with its realtime listener on a port of its own.
        MelmeTix(store, baseUrl, realtime.also { it.start() }).register(router)
        http.createContext("/") { handle(it) }
        // One thread: the store's reads and writes then never overlap.
        http.executor = Executors.newSingleThreadExecutor { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        http.start()
        server = http
        return baseUrl
    }

    fun stop() {
        realtime.stop()
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val path = ex.requestURI.rawPath.trimStart('/').split('/').joinToString("/") { URLDecoder.decode(it, "UTF-8") }
            val verb = ex.requestMethod.uppercase()
            val found = router.find(verb, path)
            if (found == null) notFound("No route for $verb /$path")
            else {
                val body = ex.requestBody.readBytes()
                found.first.handler(Call(verb, path, found.second, parseQuery(ex.requestURI.rawQuery), ex.requestHeaders, body, baseUrl))
            }
        } catch (e: Exception) {
            Reply(500, failure("server_error", e.toString()))
        }
        val bytes = when (val b = reply.body) {
            null -> ByteArray(0)
            is ByteArray -> b
            // The data's own addresses of the stand-in (port 8080, as the tests run it) name the port it runs on.
            is JsonElement -> gson.toJson(publicView(b)).replace("http://127.0.0.1:8080/", baseUrl).toByteArray()
            else -> b.toString().toByteArray()
        }
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        if (bytes.isNotEmpty()) ex.responseHeaders.add("Content-Type", "${reply.type}; charset=utf-8")
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        private val gson = GsonBuilder().disableHtmlEscaping().create()

        /** stubs/data beside this checkout, or the folder the stubserver.data property names. */
        fun defaultDataDir(): File? =
            System.getProperty("stubserver.data")?.let(::File)
                ?: generateSequence(File("").absoluteFile) { it.parentFile }.map { File(it, "stubs/data") }.firstOrNull { it.isDirectory }
    }
}

/** Keys starting with '_' are the store's own (passwords, preview hashes): never sent. */
fun publicView(e: JsonElement): JsonElement = when {
    e.isJsonObject -> JsonObject().also { out -> e.asJsonObject.entrySet().filter { !it.key.startsWith("_") }.forEach { out.add(it.key, publicView(it.value)) } }
    e.isJsonArray -> com.google.gson.JsonArray().also { out -> e.asJsonArray.forEach { out.add(publicView(it)) } }
    else -> e
}

/** Runs on its own: args are [port] [data folder]; port 0 (the default) takes a free one. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 0
    val dir = args.getOrNull(1)?.let(::File) ?: StubServer.defaultDataDir()
    val server = StubServer(dir, port)
    println("Stub server on ${server.start()} (data: ${dir?.absolutePath})")
    Thread.currentThread().join()
}
