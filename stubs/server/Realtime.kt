// Part of the stand-in server (see StubServer.kt): a stand-in for the realtime network the engagement
// SDK's PubNub client subscribes to, which can't be had here. It speaks the part of PubNub's HTTP
// protocol that client uses to receive: subscribe (a long poll that answers with the messages
// published on the channels after the given timetoken, or with none after a while), and the
// presence heartbeat/leave calls, answered OK. It listens on a port of its own, with a thread per
// waiting poll, so held polls never stop the main server. Messages are kept in memory.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

class Realtime(private val holdMillis: Long = 10_000) {
    private class Message(val timetoken: Long, val channel: String, val data: JsonElement)

    private val lock = Object()
    private val messages = mutableListOf<Message>()
    private val waiting = mutableMapOf<String, Int>()
    private var lastTimetoken = System.currentTimeMillis() * 10_000
    private var server: HttpServer? = null

    /** host:port of this listener, as the SDK's origin setting takes it (with its scheme). */
    lateinit var origin: String
        private set

    fun start(): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        origin = "http://127.0.0.1:${http.address.port}"
        http.createContext("/") { handle(it) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-realtime").apply { isDaemon = true } }
        http.start()
        server = http
        return origin
    }

    fun stop() {
        server?.stop(0)
        server = null
        synchronized(lock) { lock.notifyAll() }
    }

    /** Whether a subscriber's poll on the channel is waiting for messages. */
    fun waiting(channel: String): Boolean = synchronized(lock) { (waiting[channel] ?: 0) > 0 }

    /** Publishes message on channel; waiting subscribers of the channel get it at once. */
    fun publish(channel: String, message: JsonElement) = synchronized(lock) {
        messages += Message(nextTimetoken(), channel, message)
        lock.notifyAll()
    }

    private fun nextTimetoken(): Long {
        lastTimetoken = maxOf(lastTimetoken + 1, System.currentTimeMillis() * 10_000)
        return lastTimetoken
    }

    private fun handle(ex: HttpExchange) {
        val parts = ex.requestURI.rawPath.trim('/').split('/')
        val query = parseQuery(ex.requestURI.rawQuery)
        val (status, body) = when {
            // v2/subscribe/{subscribeKey}/{channels}/{callback}
            parts.size == 5 && parts[0] == "v2" && parts[1] == "subscribe" ->
                200 to subscribe(parts[2], parts[3].split(',').filter { it.isNotEmpty() }, query["tt"]?.toLongOrNull() ?: 0L)
            // v2/presence/sub-key/{subscribeKey}/channel/{channels}/heartbeat|leave
            parts.size >= 7 && parts[0] == "v2" && parts[1] == "presence" ->
                200 to JsonObject().apply { addProperty("status", 200); addProperty("message", "OK"); addProperty("service", "Presence") }
            parts.firstOrNull() == "time" -> 200 to JsonArray().apply { add(synchronized(lock) { nextTimetoken() }) }
            else -> 404 to failure("not_found", "No route for ${ex.requestURI.rawPath}")
        }
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        runCatching {
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
    }

    /**
     * Timetoken 0 starts a subscription: the answer is the current timetoken alone. Otherwise the
     * messages on the channels after since, waiting for one up to holdMillis.
     */
    private fun subscribe(subscribeKey: String, channels: List<String>, since: Long): JsonObject = synchronized(lock) {
        val cursor = if (since == 0L) nextTimetoken() else since
        val deadline = System.currentTimeMillis() + holdMillis
        var found = if (since == 0L) emptyList() else messages.filter { it.timetoken > since && it.channel in channels }
        channels.forEach { waiting[it] = (waiting[it] ?: 0) + 1 }
        while (since != 0L && found.isEmpty() && server != null && System.currentTimeMillis() < deadline) {
            lock.wait(maxOf(1, deadline - System.currentTimeMillis()))
            found = messages.filter { it.timetoken > since && it.channel in channels }
        }
        channels.forEach { waiting[it] = (waiting[it] ?: 1) - 1 }
        val next = found.maxOfOrNull { it.timetoken } ?: cursor
        JsonObject().apply {
            add("t", cursorOf(next))
            add("m", JsonArray().also { list ->
                found.forEach { m ->
                    list.add(JsonObject().apply {
                        addProperty("a", "1")
                        addProperty("f", 0)
                        addProperty("i", "stub-server")
                        add("p", cursorOf(m.timetoken))
                        addProperty("k", subscribeKey)
                        addProperty("c", m.channel)
                        addProperty("b", m.channel)
                        add("d", m.data)
                    })
                }
            })
        }
    }

    private fun cursorOf(timetoken: Long) = JsonObject().apply { addProperty("t", timetoken.toString()); addProperty("r", 1) }
}
