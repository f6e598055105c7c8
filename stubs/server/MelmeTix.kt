// Part of the stand-in server (see StubServer.kt): a stand-in for the engagement SDK's backend,
// which can't be had here. Under melmetix/api/v1/ it serves an application (melmetixApplications)
// with the URLs the SDK follows, profiles (created on demand, each with its own token), the widgets
// of melmetixWidgets with their options and vote counts, and votes: one per profile and widget,
// which a later vote moves. Each recorded vote publishes the widget's new counts as a
// "<kind>-results" message on the widget's realtime channel (see Realtime).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.server.Store.Companion.str
import java.util.UUID

/**
 * Registers, on a Router, the engagement backend's routes under melmetix/api/v1/; profiles,
 * widgets and votes are records of three Store collections. A caller first POSTs profiles for a
 * profile with its own token, then sends that token as a Bearer header; profileOf finds the
 * profile by comparing the header with each profile's _token. A vote is checked against the
 * widget's options, and a repeat of the same option answers the existing vote unchanged. Otherwise
 * vote lowers the old option's vote_count, raises the new one and stores the vote, and only after
 * that publishes the widget view, so the realtime message carries the new counts.
 */
class MelmeTix(private val store: Store, base: String, private val realtime: Realtime) {
    private val api = "${base}melmetix/api/v1/"

    fun register(r: Router) {
        val p = "melmetix/api/v1/"
        r.add("GET", "${p}applications/{clientId}") { c -> application(c.v("clientId")) }
        r.add("POST", "${p}profiles") { _ -> newProfile() }
        r.add("GET", "${p}profiles") { c -> profileOf(c)?.let { ok(profileView(it)) } ?: unauthorized() }
        r.add("GET", "${p}widgets/{kind}/{id}") { c -> widgetOf(c)?.let { ok(widgetView(it)) } ?: notFound("No widget ${c.v("id")}") }
        r.add("GET", "${p}widgets/{kind}/{id}/interactions") { c ->
            val profile = profileOf(c) ?: return@add unauthorized()
            val widget = widgetOf(c) ?: return@add notFound("No widget ${c.v("id")}")
            ok(listPage(voteOf(profile, widget)?.let(::voteView)))
        }
        r.add("POST", "${p}widgets/{kind}/{id}/options/{optionId}/votes") { c ->
            val profile = profileOf(c) ?: return@add unauthorized()
            val widget = widgetOf(c) ?: return@add notFound("No widget ${c.v("id")}")
            vote(profile, widget, voteOf(profile, widget), c.v("optionId"))
        }
        r.add("PATCH", "${p}votes/{voteId}") { c ->
            val profile = profileOf(c) ?: return@add unauthorized()
            val earlier = store.find(VOTES, c.v("voteId"))?.takeIf { it.str("profile") == profile.str("id") }
                ?: return@add notFound("No vote ${c.v("voteId")}")
            val optionId = c.json().str("option_id") ?: return@add badRequest("option_id is required")
            vote(profile, store.find(WIDGETS, earlier.str("widget")!!)!!, earlier, optionId)
        }
    }

    private fun application(clientId: String): Reply {
        val app = store.find("melmetixApplications", clientId) ?: return notFound("No application $clientId")
        return ok(JsonObject().apply {
            addProperty("client_id", app.str("id"))
            addProperty("name", app.str("name"))
            addProperty("profile_url", "${api}profiles/")
            addProperty("widget_detail_url_template", "${api}widgets/{kind}/{id}/")
            addProperty("pubnub_subscribe_key", app.str("pubnubSubscribeKey"))
            addProperty("pubnub_origin", realtime.origin)
            addProperty("pubnub_heartbeat_interval", 0)
            addProperty("pubnub_presence_timeout", 0)
        })
    }

    private fun newProfile(): Reply {
        val n = store.all(PROFILES).size + 1
        val profile = store.put(PROFILES, JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("nickname", "Fan $n")
            addProperty("_token", UUID.randomUUID().toString())
        })
        return ok(profileView(profile))
    }

    private fun profileOf(c: Call): JsonObject? {
        val token = c.header("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
        return store.all(PROFILES).firstOrNull { it.str("_token") == token }
    }

    private fun profileView(profile: JsonObject) = JsonObject().apply {
        addProperty("id", profile.str("id"))
        addProperty("nickname", profile.str("nickname"))
        addProperty("access_token", profile.str("_token"))
    }

    /** The widget of the path's id, when it is of the path's kind. */
    private fun widgetOf(c: Call): JsonObject? =
        store.find(WIDGETS, c.v("id"))?.takeIf { it.str("kind") == c.v("kind") }

    private fun widgetView(widget: JsonObject): JsonObject {
        val id = widget.str("id")
        val url = "${api}widgets/${widget.str("kind")}/$id/"
        return widget.deepCopy().apply {
            addProperty("url", url)
            addProperty("subscribe_channel", channelOf(widget))
            addProperty("widget_interactions_url", "${url}interactions/")
            getAsJsonArray("options")?.forEach { o ->
                val option = o.asJsonObject
                option.addProperty("vote_url", "${url}options/${option.str("id")}/votes/")
            }
        }
    }

    private fun channelOf(widget: JsonObject) = "widget-${widget.str("id")}"

    private fun voteOf(profile: JsonObject, widget: JsonObject): JsonObject? =
        store.all(VOTES).firstOrNull { it.str("profile") == profile.str("id") && it.str("widget") == widget.str("id") }

    private fun voteView(vote: JsonObject) = JsonObject().apply {
        addProperty("id", vote.str("id"))
        addProperty("url", "${api}votes/${vote.str("id")}/")
        addProperty("option_id", vote.str("option"))
    }

    private fun listPage(item: JsonObject?) = JsonObject().apply {
        addProperty("count", if (item == null) 0 else 1)
        add("results", JsonArray().also { a -> item?.let(a::add) })
    }

    /**
     * Records the profile's vote for the option (moving an earlier one, where there is one), counts
     * it into the widget's options and publishes the new counts.
     */
    private fun vote(profile: JsonObject, widget: JsonObject, earlier: JsonObject?, optionId: String): Reply {
        val options = widget.getAsJsonArray("options").map { it.asJsonObject }
        val option = options.firstOrNull { it.str("id") == optionId } ?: return notFound("No option $optionId")
        if (earlier?.str("option") == optionId) return ok(voteView(earlier))
        earlier?.let { old ->
            options.first { it.str("id") == old.str("option") }.let { it.addProperty("vote_count", it.count() - 1) }
        }
        option.addProperty("vote_count", option.count() + 1)
        val vote = store.put(VOTES, (earlier ?: JsonObject()).apply {
            addProperty("id", earlier?.str("id") ?: UUID.randomUUID().toString())
            addProperty("profile", profile.str("id"))
            addProperty("widget", widget.str("id"))
            addProperty("option", optionId)
        })
        realtime.publish(channelOf(widget), JsonObject().apply {
            addProperty("event", "${widget.str("kind")}-results")
            add("payload", widgetView(widget))
        })
        return Reply(201, voteView(vote))
    }

    private fun JsonObject.count() = get("vote_count")?.asInt ?: 0

    private companion object {
        const val PROFILES = "melmetixProfiles"
        const val WIDGETS = "melmetixWidgets"
        const val VOTES = "melmetixVotes"
    }
}
