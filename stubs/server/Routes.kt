// Part of the stand-in server (see StubServer.kt): the route table. Each row is (verb, path pattern,
// handler); most handlers are generic (a page, a list or one item of a collection, filtered by path
// variables and the query), the rest do the writes and the few answers computed from several items.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import stubs.server.Store.Companion.filtersOf
import stubs.server.Store.Companion.page
import stubs.server.Store.Companion.str
import java.time.Instant
import java.time.LocalDate
import java.util.UUID

/**
 * Router.find keeps only the routes with the request's verb and segment count whose literal
 * segments match and whose {name:a|b} variables take an allowed value, and returns the one with
 * the most literal segments together with its variables. Routes.router registers every section
 * into one Router and returns it. Most handlers come from list, array, one and doc, which read a
 * Store collection filtered by path variables, the query's filters and a lang converted to a
 * language's isoCode. fanCall looks for the fan under X-Fan-Access-Token, else Authorization, as
 * an access token and then as an id token, and answers 401 when neither finds one. Writes go back
 * into Store collections that later reads use, such as notificationSettings records with ids of
 * the form user:device.
 */
class Route(val verb: String, val segments: List<String>, val handler: (Call) -> Reply)

/** Matches a path against patterns: {name} takes one segment, {name:a|b} only one of those. */
class Router {
    private val routes = mutableListOf<Route>()

    fun add(verb: String, pattern: String, handler: (Call) -> Reply) {
        routes += Route(verb, pattern.split('/'), handler)
    }

    /** The route with the most literal segments among those that match. */
    fun find(verb: String, path: String): Pair<Route, Map<String, String>>? {
        val parts = path.trimEnd('/').split('/')
        return routes.filter { it.verb == verb && it.segments.size == parts.size }.mapNotNull { r ->
            val vars = HashMap<String, String>()
            val fits = r.segments.indices.all { i ->
                val s = r.segments[i]
                if (s.startsWith("{")) {
                    val name = s.trim('{', '}').substringBefore(':')
                    val allowed = s.trim('{', '}').substringAfter(':', "").split('|').filter { it.isNotEmpty() }
                    vars[name] = parts[i]
                    allowed.isEmpty() || parts[i] in allowed
                } else s == parts[i]
            }
            if (fits) Triple(r, vars, r.segments.count { !it.startsWith("{") }) else null
        }.maxByOrNull { it.third }?.let { it.first to it.second }
    }
}

class Routes(private val store: Store, private val id: Identity, private val base: String) {
    private val r = Router()
    private val reactionTypes = listOf("celebration", "surprise", "sad", "champions")

    private fun get(p: String, h: (Call) -> Reply) = r.add("GET", p, h)
    private fun post(p: String, h: (Call) -> Reply) = r.add("POST", p, h)
    private fun put(p: String, h: (Call) -> Reply) = r.add("PUT", p, h)

    // ---- generic handlers -------------------------------------------------------------------

    /** Path variables as lenient filters, the query's filters[], and the lang the app appends (a locale or ISO code, as its language's ISO code). */
    private fun filters(c: Call, vararg byPath: Pair<String, String>): List<Filter> =
        byPath.map { (v, field) -> Filter(field, "eq", c.v(v), lenient = true) } + filtersOf(c.query) +
            listOfNotNull(c.q("lang")?.let { l -> Filter("language", "eq", store.all("languages").firstOrNull { it.str("locale") == l }?.str("isoCode") ?: l, lenient = true) })

    private fun list(kind: String, vararg byPath: Pair<String, String>): (Call) -> Reply =
        { c -> ok(page(store.select(kind, filters(c, *byPath), c.q("sort")), c.query)) }

    private fun array(kind: String): (Call) -> Reply =
        { c -> ok(JsonArray().also { a -> store.select(kind, filters(c), c.q("sort")).forEach(a::add) }) }

    private fun one(kind: String, v: String = "id"): (Call) -> Reply = { c -> ok(store.find(kind, c.v(v))) }

    private fun doc(kind: String): (Call) -> Reply = { _ -> ok(store.doc(kind)) }

    private fun fanCall(h: (Call, JsonObject) -> Reply): (Call) -> Reply = { c ->
        (c.header("X-Fan-Access-Token") ?: c.header("Authorization")).let { id.fanOf(it) ?: id.fanOfIdToken(it) }?.let { h(c, it) } ?: unauthorized()
    }

    private fun arr(items: Iterable<JsonElement>) = JsonArray().also { a -> items.forEach(a::add) }
    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().also { o ->
        kv.forEach { (k, v) ->
            when (v) {
                null -> Unit
                is JsonElement -> o.add(k, v)
                is Number -> o.addProperty(k, v)
                is Boolean -> o.addProperty(k, v)
                else -> o.addProperty(k, v.toString())
            }
        }
    }
    private fun total(items: List<JsonElement>) = obj("total" to items.size, "data" to arr(items))
    private fun strings(e: JsonElement?) = e?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.takeIf { x -> x.isJsonPrimitive }?.asString }.orEmpty()

    fun router(): Router {
        layout("makerapp/msLayout/api/app/v1/")
        miscellaneous("makerapp/msmiscellaneous/api/app/")
        content("makerapp/mscontent/api/app/v1/")
        assets("makerapp/msassets/api/app/v1/")
        football("makerapp/{service:msfootball|msmasterfootball}/api/app/")
        get("makerapp/msrugby/api/app/v1/teams", list("rugbyTeams"))
        get("makerapp/msrugby/api/app/v2/games/{id}", one("rugbyGames"))
        get("makerapp/msrugby/api/app/v1/teams/{teamId}/squad", list("rugbyPlayers", "teamId" to "team"))
        get("api/v1/fan/me", fanCall { _, fan -> ok(fan) })
        post("dranolin/api/v1/users/{uuid}/sign-out", fanCall { _, fan -> id.forget(fan.str("uuid")!!); ok(message("Signed out")) })
        // The DranoLin sign-in service: the fans of fans.json sign in with e-mail and password.
        post("dranolin/api/v1/users/token") { c -> dranoLinToken(c.json()) }
        get("dranolin/api/v1/users/exists") { c ->
            ok(obj("UserId" to store.all("fans").firstOrNull { it.str("email").equals(c.q("email"), ignoreCase = true) }?.str("uuid")))
        }
        get("dranolin/api/v1/users/{id}", fanCall { c, fan -> if (fan.str("uuid") == c.v("id")) ok(dranoLinUser(fan)) else notFound("No such user") })
        master("makerapp/msmaster/api/app/v1/")
        dsp("msdsp/")
        settings("makerapp/mssettings/api/app/v1/")
        staging("makerapp/msstaging/api/app/v1/")
        blaze("api/sdk/{version}/")
        blazeAudit("api/eventaudit/{version}/")
        get("files/{id}") { c -> store.find("files", c.v("id"))?.let { f -> Reply(200, java.util.Base64.getDecoder().decode(f.str("_bytes")), f.str("type") ?: "application/octet-stream") } ?: notFound() }
        return r
    }

    // ---- makerapp/msLayout ----------------------------------------------------------------------

    private fun layout(p: String) {
        get("${p}pages/{id}") { c -> ok(store.find("pages", c.v("id"))?.let { behindPassword(it) }) }
        get("${p}layouts/by-type/{type}") { c -> ok(page(store.select("pages", listOf(Filter("type", "eq", c.v("type"))) + filtersOf(c.query), c.q("sort")), c.query)) }
        get("${p}banners/{id}/country/{country}", one("banners"))
        get("${p}layouts/{layoutId}", one("layouts", "layoutId"))
        get("${p}venues/all", list("venues"))
        get("${p}venues/{id}", one("venues"))
        get("${p}venues/{id}/faqs", list("venueFaqs", "id" to "venue"))
        get("${p}pages/{id}/preview/{hash}") { c -> preview("pages", c) }
        get("${p}adverts/audience/{audience}/country/{country}", list("adverts", "audience" to "audienceRestriction", "country" to "country"))
        post("${p}pages/{id}/restricted") { c ->
            val page = store.find("pages", c.v("id")) ?: return@post notFound()
            val given = c.json().str("accessControlPassword")
            if (page.str("_password") == null || page.str("_password") == given) ok(page) else Reply(403, obj("code" to "invalid_password", "message" to "Wrong password"))
        }
        post("${p}forms/{id}/form-responses") { c -> formResponse(c) }
    }

    /** A page whose password is in force (no expiry that left it open) comes without its modules; the restricted route gives them for the password. */
    private fun behindPassword(page: JsonObject): JsonObject {
        val access = page.getAsJsonObject("accessControl")
        val openAfterExpiry = (access?.str("accessControlExpirationDate") ?: "9") < Instant.now().toString() &&
            access?.get("accessControlActiveAfterExpired")?.asBoolean == true
        if (page.str("_password") == null || openAfterExpiry) return page
        return page.deepCopy().apply {
            getAsJsonArray("grids")?.map { it.asJsonObject }?.forEach { grid ->
                grid.add("modules", JsonArray())
                grid.getAsJsonArray("areas")?.forEach { it.asJsonObject.add("modules", JsonArray()) }
            }
        }
    }

    private fun preview(kind: String, c: Call): Reply {
        val item = store.find(kind, c.v("id")) ?: return notFound()
        return if (item.str("_previewHash") == c.v("hash")) ok(item) else Reply(404, obj("code" to "invalid_hash", "message" to "No preview for this hash"))
    }

    /** Checks the answers against the form's inputs (required, length, response limit), then keeps them. */
    private fun formResponse(c: Call): Reply {
        val form = store.find("forms", c.v("id")) ?: return notFound()
        val data = c.json().getAsJsonObject("data") ?: JsonObject()
        val violations = JsonArray()
        form.getAsJsonArray("inputs")?.map { it.asJsonObject }?.forEach { input ->
            val name = input.str("name") ?: input.str("id") ?: return@forEach
            val value = (data.get(name) ?: input.str("id")?.let(data::get))?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }.orEmpty()
            val conf = input.getAsJsonObject("configuration")
            val max = conf?.get("maxLength")?.asInt
            val min = conf?.get("minLength")?.asInt
            val problem = when {
                input.get("required")?.asBoolean == true && value.isBlank() -> "This value should not be blank."
                value.isNotEmpty() && max != null && value.length > max -> "This value is too long."
                value.isNotEmpty() && min != null && value.length < min -> "This value is too short."
                else -> null
            }
            problem?.let { violations.add(obj("propertyPath" to (input.str("id") ?: name), "message" to it)) }
        }
        val answered = store.all("formResponses").count { it.str("form") == form.str("id") }
        val limit = form.get("maxResponses")?.takeIf { !it.isJsonNull }?.asInt
        if (limit != null && answered >= limit) return Reply(409, obj("code" to "max_responses_reached", "message" to "This form takes no more responses", "violations" to JsonArray()))
        if (violations.size() > 0) return Reply(422, obj("code" to "validation_failed", "message" to "The form has errors", "violations" to violations))
        val saved = store.put("formResponses", obj("id" to UUID.randomUUID().toString(), "form" to form.str("id"), "data" to data, "createdAt" to Instant.now().toString()))
        return ok(obj("id" to saved.str("id"), "code" to "ok", "message" to (form.str("message") ?: "Thank you"), "violations" to JsonArray()))
    }

    // ---- makerapp/msmiscellaneous ---------------------------------------------------------------

    private fun miscellaneous(p: String) {
        val v1 = "${p}v1/"
        get("${v1}articles", list("articles"))
        get("${v1}broadcasters/games/{gameId}/country/{country}") { c ->
            val entry = store.all("broadcasters").firstOrNull { it.str("gameId") == c.v("gameId") }
            ok(total(entry?.getAsJsonArray("broadcasters")?.toList().orEmpty()))
        }
        // The app filters the list by "games"; each entry names its game as gameId.
        get("${v1}broadcasters/country/{country}") { c ->
            val byGame = filters(c, "country" to "country").map { if (it.field == "games") it.copy(field = "gameId") else it }
            ok(page(store.select("broadcasters", byGame, c.q("sort")), c.query))
        }
        get("${v1}events/{beginDate}/{endDate}") { c ->
            val from = c.v("beginDate").take(10)
            val to = c.v("endDate").take(10)
            val items = store.select("events", filters(c), c.q("sort") ?: "beginDate").filter {
                val day = (it.str("beginDate") ?: it.str("date")).orEmpty().take(10)
                day in from..to
            }
            ok(page(items, c.query))
        }
        get("${v1}sponsors/{country}", array("sponsors"))
        get("${v1}sponsors/format/{format}/{country}", list("sponsors", "format" to "format"))
        get("${v1}menu", array("menu"))
        get("${v1}fan-directory", list("fanDirectory"))
        get("${v1}campaigns/{id}/country/{country}", one("campaigns"))
        get("${p}v2/sponsors/{country}/splash-screen", doc("splash"))
        get("${v1}game-predictions", list("predictions"))
        get("${v1}game-predictions/{predictionId}", one("predictions", "predictionId"))
        get("${v1}game-predictions/user-predictions/{userId}") { c -> ok(userPredictions(c.v("userId"))) }
        get("${v1}secured/game-predictions/user-predictions", fanCall { _, fan -> ok(userPredictions(fan.str("uuid")!!)) })
        post("${v1}game-predictions/{predictionId}/predict") { c -> predict(c, c.json().str("userId"), guest = true) }
        post("${v1}secured/game-predictions/{predictionId}/predict", fanCall { c, fan -> predict(c, fan.str("uuid"), guest = false) })
    }

    private fun predict(c: Call, user: String?, guest: Boolean): Reply {
        val prediction = store.find("predictions", c.v("predictionId")) ?: return notFound()
        if (user.isNullOrEmpty()) return badRequest("userId is required")
        if (guest && prediction.get("restrictedToRegisteredUsers")?.asBoolean == true) return unauthorized()
        if (prediction.str("result") != null) return Reply(409, failure("closed", "This prediction is closed"))
        val body = c.json()
        store.put("userPredictions", obj(
            "id" to "${prediction.str("id")}:$user", "prediction" to prediction.str("id"), "userId" to user,
            "homeScore" to body.get("homeScore")?.asInt, "awayScore" to body.get("awayScore")?.asInt, "result" to "pending", "createdAt" to Instant.now().toString(),
        ))
        return ok(message("Prediction saved"))
    }

    /** The predictions a user made, each with the user's own scores and its result (a saved one is pending). */
    private fun userPredictions(user: String): JsonObject = total(store.all("userPredictions").filter { it.str("userId") == user }.mapNotNull { mine ->
        store.find("predictions", mine.str("prediction")!!)?.deepCopy()?.apply {
            add("homeScore", mine.get("homeScore"))
            add("awayScore", mine.get("awayScore"))
            add("result", mine.get("result"))
        }
    })

    // ---- makerapp/mscontent -----------------------------------------------------------------------

    private fun content(p: String) {
        get("${p}deeplink/generator") { c -> ok(store.select("deeplinks", filtersOf(c.query)).firstOrNull()?.let { obj("scopeUrl" to it.str("scopeUrl")) }) }
        get("${p}news", list("news"))
        get("${p}videos", list("videos"))
        get("${p}magazines/all-categories", array("magazineCategories"))
        get("${p}videos/{id}", one("videos"))
        get("${p}magazines", list("magazines"))
        get("${p}news/{id}", one("news"))
        get("${p}news/{id}/preview/{hash}") { c -> preview("news", c) }
        get("${p}search") { c -> search(c) }
        reactions(p, "{contentType}")
    }

    /**
     * Search text (filter "query", or the search/text parameter) over titles and names; "type" picks
     * kinds by the app's names for them (news, gallery, video, player), each answered in its section.
     */
    private fun search(c: Call): Reply {
        val fs = filtersOf(c.query)
        val text = (fs.firstOrNull { it.field == "query" }?.value ?: c.q("search") ?: c.q("query") ?: c.q("text")).orEmpty()
        val type = fs.firstOrNull { it.field == "type" }?.value
        val rest = fs.filter { it.field != "query" && it.field != "type" }
        val out = JsonObject()
        listOf("news" to "news", "galleries" to "gallery", "players" to "player", "videos" to "video").forEach { (kind, name) ->
            if (type != null && !type.split(',').contains(name)) return@forEach
            val hits = store.select(kind, rest, c.q("sort")).filter { item ->
                listOf("title", "name", "nickname", "excerpt").any { f -> item.str(f)?.contains(text, ignoreCase = true) == true }
            }
            out.add(kind, page(hits, c.query))
        }
        return ok(out)
    }

    /** Reactions to news, videos or galleries: counts per type and each user's one reaction. */
    private fun reactions(p: String, type: String) {
        fun key(c: Call) = "${if (type.startsWith("{")) c.v("contentType") else type}:${c.v("id")}"
        fun counts(k: String) = obj(*reactionTypes.map { t -> t to store.all("reactions").count { it.str("item") == k && it.str("type") == t } }.toTypedArray())
        fun react(c: Call, user: String?): Reply {
            val t = c.json().str("type")
            if (user.isNullOrEmpty() || t !in reactionTypes) return badRequest("userId and a known type are required")
            store.put("reactions", obj("id" to "${key(c)}:$user", "item" to key(c), "userId" to user, "type" to t))
            return ok(counts(key(c)))
        }
        fun mine(c: Call, user: String) = ok(obj("reaction" to store.find("reactions", "${key(c)}:$user")?.str("type")))
        post("${p}$type/reactions/{id}") { c -> react(c, c.json().str("userId")) }
        post("${p}secured/$type/reactions/{id}", fanCall { c, fan -> react(c, fan.str("uuid")) })
        get("${p}$type/reactions/{id}/user/{userId}") { c -> mine(c, c.v("userId")) }
        get("${p}secured/$type/reactions/{id}/user", fanCall { c, fan -> mine(c, fan.str("uuid")!!) })
        get("${p}$type/reactions/{id}") { c -> ok(obj("reactions" to counts(key(c)))) }
    }

    // ---- makerapp/msassets ------------------------------------------------------------------------

    private fun assets(p: String) {
        reactions(p, "galleries")
        post("${p}upload-attachment-file") { c ->
            val parts = multipart(c)
            val file = parts["file"] ?: return@post badRequest("file is required")
            ok(obj("key" to (parts["key"]?.let { String(it.second) } ?: file.first), "url" to keep(file.first, file.second)))
        }
        get("${p}galleries", list("galleries"))
        get("${p}latest-galleries") { c -> ok(page(store.select("galleries", filters(c), "-publishedAt"), c.query)) }
        get("${p}galleries/{id}", one("galleries"))
    }

    /** Keeps an upload in the store and returns the URL that serves it. */
    private fun keep(name: String, bytes: ByteArray): String {
        val fileId = UUID.randomUUID().toString()
        val type = java.net.URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
        store.put("files", obj("id" to fileId, "name" to name, "type" to type, "_bytes" to java.util.Base64.getEncoder().encodeToString(bytes)))
        return "${base}files/$fileId"
    }

    /** multipart/form-data parts by name: (file name or "", bytes). */
    private fun multipart(c: Call): Map<String, Pair<String, ByteArray>> {
        val boundary = c.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return emptyMap()
        val text = String(c.body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            if (head.isEmpty()) return@mapNotNull null
            val name = Regex("""name="([^"]*)"""").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("""filename="([^"]*)"""").find(head)?.groupValues?.get(1).orEmpty()
            name to (fileName to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }

    // ---- makerapp/msfootball and msmasterfootball ----------------------------------------------------

    private fun football(p: String) {
        val v1 = "${p}v1/"
        val v2 = "${p}v2/"
        get("${v2}editions/{editionId}/gameweeks", list("gameweeks", "editionId" to "edition"))
        // A game that sells no tickets answers a ticketing with no buttons.
        get("${v1}games/{id}/ticketing") { c -> ok(store.find("games", c.v("id"))?.let { it.get("ticketing")?.takeIf { t -> t.isJsonObject } ?: JsonObject() }) }
        get("${v1}games/{id}/source") { c -> ok(store.find("games", c.v("id"))?.let { g -> g.str("source")?.let { obj("id" to g.str("id"), "source" to it) } }) }
        get("${v1}competitions/{competitionId}/editions/current") { c -> ok(currentEdition(c.v("competitionId"), null)) }
        get("${v1}teams", withCompetition("teams", "id"))
        get("${v2}teams/{teamId}", one("teams", "teamId"))
        get("${v1}teams/{teamId}/squad", list("players", "teamId" to "team"))
        get("${v2}competitions/{competitionId}/skeleton", one("skeletons", "competitionId"))
        get("${v2}editions/{editionId}/skeleton", one("skeletons", "editionId"))
        get("${v1}games/h2h/{teamAId}/{teamBId}") { c -> ok(h2h(c.v("teamAId"), c.v("teamBId"))) }
        get("${v2}games/{id}", one("games"))
        get("${v1}games/{id}/stats", one("gameStats"))
        get("${v1}games/{id}/lineups", one("lineups"))
        get("${v1}games/{id}/comments", list("gameComments", "id" to "game"))
        get("${v1}games/{id}/events", list("gameEvents", "id" to "game"))
        get("${v1}man-of-the-match", list("manOfTheMatch"))
        get("${v2}editions/{id}/standings", list("standings", "id" to "edition"))
        // An edition's team list: each item holds the team and the venue it plays the edition in.
        get("${v1}editions/{id}/teams") { c ->
            ok(page(store.select("teams", filters(c, "id" to "edition"), c.q("sort")).map { t -> obj("id" to t.get("id"), "team" to t, "venue" to t.get("venue")) }, c.query))
        }
        get("${v1}seasons/{seasonId}/competitions/{competitionId}/edition") { c ->
            ok(store.select("editions", listOf(Filter("season", "eq", c.v("seasonId")), Filter("competition", "eq", c.v("competitionId")))).firstOrNull())
        }
        get("${v1}teams/{teamId}/competitions/{competitionId}/editions/current") { c -> ok(currentEdition(c.v("competitionId"), c.v("teamId"))) }
        get("${v1}players/{id}/stats", list("playerStats", "id" to "player"))
        get("${v1}positions", list("positions"))
        get("${v2}competitions/{competitionId}/editions", list("editions", "competitionId" to "competition"))
        get("${v1}competitions", list("competitions"))
        get("${v2}competitions/{competitionId}", one("competitions", "competitionId"))
        get("${v1}teams/{teamId}/competitions/{competitionId}/games/current-gameweek") { c ->
            ok(page(teamGames(c).filter { Store.at(it, "gameweek.current")?.asBoolean == true }, c.query))
        }
        get("${v1}teams/{teamId}/competitions/{competitionId}/games/module/{moduleType}") { c -> ok(module(teamGames(c), c)) }
        get("${v1}teams/{teamId}/competitions/{competitionId}/games/previous") { c ->
            ok(page(Store.sorted(teamGames(c).filter { played(it) }, "-date"), c.query))
        }
        get("${v1}teams/{teamId}/games/module/{moduleType}") { c -> ok(module(teamGames(c), c)) }
        get("${v1}teams/{teamId}/ticketing") { c -> ok(tickets(teamGames(c))) }
        get("${v1}teams/{teamId}/competitions/{competitionId}/ticketing") { c -> ok(tickets(teamGames(c))) }
        get("${v1}nationalities", list("nationalities"))
        get("${v2}players/{id}", one("players"))
        get("${v1}players", withCompetition("players", "team"))
        get("${v1}competitions/{competitionId}/editions/current/players") { c ->
            val teams = editionTeams(c.v("competitionId")).mapNotNull { it.str("id") }.toSet()
            ok(page(store.select("players", filters(c), c.q("sort")).filter { p -> teams.isEmpty() || Store.values(p, "team").orEmpty().any { it in teams } }, c.query))
        }
        get("${v1}teams/{id}/statswidget", one("statsWidget"))
        get("${v1}competitions/{id}/editions/current/teams") { c -> ok(page(editionTeams(c.v("id")), c.query)) }
        get("${v1}editions/{id}/teams/stats", list("teamStats", "id" to "edition"))
        get("${v2}editions/{editionId}/teams/rankings", one("teamRankings", "editionId"))
        get("${v2}editions/{editionId}/players/rankings", one("playerRankings", "editionId"))
        get("${v2}editions/{id}/games", list("games", "id" to "edition"))
        get("${v2}teams/{id}/games") { c -> ok(page(store.select("games", filters(c, "id" to "team"), c.q("sort") ?: "date"), c.query)) }
        get("${v2}editions/{editionId}/teams") { c ->
            val teams = store.select("teams", filters(c, "editionId" to "edition"), c.q("sort"))
            ok(page(teams.map { t -> obj("id" to t.str("id"), "team" to t, "venue" to t.get("venue"), "group" to t.get("group")) }, c.query))
        }
    }

    private fun currentEdition(competition: String, team: String?): JsonObject? =
        store.select("editions", listOf(Filter("competition", "eq", competition), Filter("current", "eq", "true")) +
            listOfNotNull(team?.let { Filter("teams", "eq", it, lenient = true) })).firstOrNull()

    private fun editionTeams(competition: String): List<JsonObject> {
        val edition = currentEdition(competition, null)?.str("id") ?: return emptyList()
        return store.select("teams", listOf(Filter("edition", "eq", edition, lenient = true)))
    }

    /**
     * A list whose query may hold the comparator's filters: filterCompetition (a competition or its
     * master id; blank for none) as the teams of its current edition, read from teamField; filterTeam
     * as team; q as a search in name or nickname.
     */
    private fun withCompetition(kind: String, teamField: String): (Call) -> Reply = { c ->
        val wanted = filters(c).filterNot { it.field == "filterCompetition" && it.value.isBlank() }.map { f ->
            when (f.field) {
                "filterCompetition" -> Filter(teamField, "in", editionTeams(f.value).mapNotNull { it.str("id") }.joinToString(",").ifEmpty { "-" })
                "filterTeam" -> f.copy(field = "team")
                "q" -> Filter("nameOrNicknameLike", "like", f.value)
                else -> f
            }
        }
        ok(page(store.select(kind, wanted, c.q("sort")), c.query))
    }

    private fun played(game: JsonObject) = game.get("homeScore")?.isJsonNull == false && (game.str("date") ?: "") < Instant.now().toString()

    /** Games of the path's team (and competition), by date. */
    private fun teamGames(c: Call): List<JsonObject> =
        store.select("games", filters(c, "teamId" to "team") + listOfNotNull(c.vars["competitionId"]?.let { Filter("competition", "eq", it, lenient = true) }), "date")

    /** GamesInfoDto: today's games, the last played and the next, page[size] of each. */
    private fun module(games: List<JsonObject>, c: Call): JsonObject {
        val size = c.q("page[size]")?.toIntOrNull() ?: 3
        val today = LocalDate.now().toString()
        return obj(
            "total" to games.size,
            "current" to arr(games.filter { it.str("date")?.take(10) == today }),
            "previous" to arr(games.filter { played(it) && it.str("date")?.take(10) != today }.reversed().take(size)),
            "next" to arr(games.filter { !played(it) && (it.str("date") ?: "") > today }.take(size)),
        )
    }

    private fun tickets(games: List<JsonObject>) =
        total(games.filter { it.get("ticketing")?.isJsonObject == true && !played(it) }.map { obj("game" to it, "ticketing" to it.get("ticketing")) })

    /** Head to head from the played games between two teams; counts are [team A, team B]. */
    private fun h2h(a: String, b: String): JsonObject {
        val games = store.all("games").filter { g ->
            val teams = listOf(Store.at(g, "homeTeam.id")?.asString, Store.at(g, "awayTeam.id")?.asString)
            a in teams && b in teams && played(g)
        }.let { Store.sorted(it, "-date") }
        fun won(team: String, g: JsonObject): Boolean {
            val home = Store.at(g, "homeTeam.id")?.asString == team
            val (mine, theirs) = g.get("homeScore").asInt to g.get("awayScore").asInt
            return if (home) mine > theirs else theirs > mine
        }
        fun home(team: String, g: JsonObject) = Store.at(g, "homeTeam.id")?.asString == team
        fun counts(f: (String) -> Int) = arr(listOf(a, b).map { JsonPrimitive(f(it)) })
        val drawn = games.count { it.get("homeScore").asInt == it.get("awayScore").asInt }
        return obj(
            "playedGames" to games.size,
            "homeGamesWon" to counts { t -> games.count { home(t, it) && won(t, it) } },
            "awayGamesWon" to counts { t -> games.count { !home(t, it) && won(t, it) } },
            "wonGames" to counts { t -> games.count { won(t, it) } },
            "lostGames" to counts { t -> games.count { g -> !won(t, g) && g.get("homeScore").asInt != g.get("awayScore").asInt } },
            "drawnGames" to counts { drawn },
            "lastGames" to arr(games.take(5)),
        )
    }

    // ---- makerapp/msmaster ------------------------------------------------------------------------

    private fun master(p: String) {
        get("${p}countries", list("countries"))
        get("${p}products/{subscription}") { c -> ok(store.find("products", c.v("subscription")) ?: store.all("products").firstOrNull { it.str("subscription") == c.v("subscription") }) }
        get("${p}iso-code", doc("isoCode"))
    }

    // ---- msdsp: the sign-in stand-in and the fan's data ----------------------------------------------

    private fun dsp(p: String) {
        get("${p}login") { c -> loginPage(c, c.query) }
        post("${p}login") { c -> loginPage(c, c.form()) }
        for (kind in listOf("api/v1/fan/", "api/v1/unidy/fan/", "api/v1/druid/fan/")) {
            post("${p}${kind}token") { c -> ok(id.exchange(c.json().str("code"))).takeIf { it.status == 200 } ?: unauthorized() }
            post("${p}${kind}refresh_token") { c -> ok(id.refresh(c.json().str("refreshToken"))).takeIf { it.status == 200 } ?: unauthorized() }
            get("${p}${kind}login_url") { _ -> ok(obj("url" to "${base}msdsp/login?lang=%lang%&guest=%guestid%", "signUpUrl" to "${base}msdsp/login?signup=1&lang=%lang%&guest=%guestid%")) }
        }
        val v1 = "${p}api/v1/"
        get("${p}api/v2/fan/me", fanCall { _, fan -> ok(fan) })
        get("${v1}druid/fan/me", fanCall { _, fan -> ok(fan) })
        get("${v1}druid/fan/account_urls", fanCall { _, _ -> ok(obj("editUrl" to "${base}msdsp/login", "logoutUrl" to "${base}msdsp/login?logout=1", "unsubscribeUrl" to "${base}msdsp/login?unsubscribe=1")) })
        r.add("DELETE", "${v1}fan/me", fanCall { _, fan ->
            store.remove("fans", fan.str("uuid")!!)
            id.forget(fan.str("uuid")!!)
            ok(message("Fan deleted"))
        })
        r.add("DELETE", "${v1}druid/fan/refresh_token") { c -> id.revokeRefresh(c.json().str("refreshToken"))?.let { ok(obj("id" to it)) } ?: unauthorized() }
        r.add("PATCH", "${v1}fan/me", fanCall { c, fan ->
            val body = c.json()
            listOf("country", "language", "name", "surname", "noSendDataToThirds").forEach { k -> body.get(k)?.takeIf { !it.isJsonNull }?.let { fan.add(k, it) } }
            ok(message("Profile updated"))
        })
        post("${v1}fan/me/avatar", fanCall { c, fan ->
            val image = multipart(c)["avatar"] ?: return@fanCall badRequest("avatar is required")
            fan.addProperty("avatar", keep(image.first.ifEmpty { "avatar.jpg" }, image.second))
            ok(message("Avatar updated"))
        })
        get("${v1}fan/me/consents", fanCall { _, fan -> ok(consentsOf(fan)) })
        put("${v1}fan/me/consents", fanCall { c, fan -> setConsents(fan, c.json()); ok(message("Consents updated")) })
        get("${v1}fan/me/privacy-policy", fanCall { _, fan -> ok(privacyOf(fan)) })
        post("${v1}fan/me/privacy-policy", fanCall { c, fan -> edit(fan, c.json()); ok(obj("uuid" to fan.str("uuid"))) })
        for (kind in listOf("prospects", "guests")) {
            get("${v1}$kind/{id}/consents") { c -> ok(store.find(kind, c.v("id"))?.let(::consentsOf)) }
            get("${v1}$kind/{id}/privacy-policy/{version}") { c -> ok(store.find(kind, c.v("id"))?.let(::privacyOf)) }
        }
        put("${v1}prospects/{id}/consents") { c -> store.find("prospects", c.v("id"))?.let { setConsents(it, c.json()); ok(message("Consents updated")) } ?: notFound() }
        post("${v1}prospects/{id}/privacy-policy") { c -> store.find("prospects", c.v("id"))?.let { edit(it, c.json()); ok(obj("id" to it.str("id"))) } ?: notFound() }
        post("${v1}guests") { c ->
            val guest = store.put("guests", obj("uuid" to UUID.randomUUID().toString(), "createdAt" to Instant.now().toString()))
            edit(guest, c.json())
            ok(obj("uuid" to guest.str("uuid")))
        }
        put("${v1}guests/{id}") { c -> store.find("guests", c.v("id"))?.let { edit(it, c.json()); ok(obj("uuid" to it.str("uuid"))) } ?: notFound() }
        post("${v1}guests/{id}/register-app") { c ->
            store.find("guests", c.v("id"))?.let { g -> g.add("app", c.json()); g.addProperty("isAppRegistered", true); ok(obj("uuid" to g.str("uuid"))) } ?: notFound()
        }
        get("${v1}application/external-identities", doc("externalIdentities"))
        get("${v1}privacy-policy", doc("privacyPolicy"))
        get("${v1}consents") { _ -> ok(obj("consents" to arr(store.all("consents")), "noConsents" to JsonArray())) }
        get("${v1}countries") { _ -> ok(obj("countries" to arr(store.all("dspCountries")))) }
        post("${v1}druid/fan/convert", fanCall { c, fan ->
            val prospect = store.put("prospects", obj("id" to UUID.randomUUID().toString(), "fan" to fan.str("uuid"), "guest" to c.json().str("userGuestId")))
            store.find("guests", c.json().str("userGuestId").orEmpty())?.let { g -> listOf("consents", "noConsents").forEach { k -> g.get(k)?.let { prospect.add(k, it) } } }
            ok(obj("id" to prospect.str("id")))
        })
    }

    /**
     * The login form; with an e-mail it signs in (or up) and sends the WebView to lltm://login?code=...;
     * a wrong password gets the form again with an error, as a sign-in page answers it.
     */
    private fun loginPage(c: Call, form: Map<String, String>): Reply {
        val email = form["email"]
        val code = if (email.isNullOrBlank()) null else id.login(email, form["password"])
        if (code == null) {
            val html = """<!doctype html><html><body><h1>${if (form["signup"] != null) "Sign up" else "Sign in"}</h1>
                |${if (email.isNullOrBlank()) "" else "<p>Wrong e-mail or password.</p>"}<form method="post" action="${base}msdsp/login"><input name="email" type="email" placeholder="E-mail">
                |<input name="password" type="password" placeholder="Password"><button type="submit">Continue</button></form></body></html>""".trimMargin()
            return Reply(200, html, "text/html")
        }
        return Reply(302, null, headers = mapOf("Location" to "lltm://login?code=$code"))
    }

    /** GuestEditDto fields onto a guest, prospect or fan. */
    private fun edit(subject: JsonObject, body: JsonObject) {
        listOf("language", "country", "externalEntities").forEach { k -> body.get(k)?.takeIf { !it.isJsonNull }?.let { subject.add(k, it) } }
        if (body.has("consents") || body.has("noConsents")) setConsents(subject, body)
        val major = body.get("majorVersionAccepted")?.takeIf { !it.isJsonNull }
        if (major != null) {
            subject.add("majorVersionAccepted", major)
            subject.add("minorVersionAccepted", body.get("minorVersionAccepted") ?: JsonPrimitive(0))
            subject.addProperty("privacyAcceptedAt", Instant.now().toString())
        }
    }

    private fun setConsents(subject: JsonObject, body: JsonObject) {
        val yes = strings(body.get("consents")).toSet()
        val no = strings(body.get("noConsents")).toSet()
        subject.add("consents", arr((strings(subject.get("consents")).toSet() - no + yes).map(::JsonPrimitive)))
        subject.add("noConsents", arr((strings(subject.get("noConsents")).toSet() - yes + no).map(::JsonPrimitive)))
    }

    /** ConsentsInfoDto of a subject: the consents it gave, and all the others. */
    private fun consentsOf(subject: JsonObject): JsonObject {
        val given = strings(subject.get("consents")).toSet()
        val (yes, no) = store.all("consents").partition { it.str("id") in given }
        return obj("consents" to arr(yes), "noConsents" to arr(no))
    }

    private fun privacyOf(subject: JsonObject): JsonObject {
        val policy = store.doc("privacyPolicy")
        val major = subject.get("majorVersionAccepted")?.asInt
        val minor = subject.get("minorVersionAccepted")?.asInt ?: 0
        val current = major != null && policy != null && policy.get("major")?.asInt == major && (policy.get("minor")?.asInt ?: 0) == minor
        return obj("versionAccepted" to major?.let { "$it.$minor" }, "acceptanceDate" to subject.str("privacyAcceptedAt"), "isActualVersion" to current)
    }

    // ---- settings and staging (their interfaces are not in the tree: these paths are the stand-in's) ----

    private fun settings(p: String) {
        get("${p}config", doc("config"))
        get("${p}social-networks", list("socialNetworks"))
        get("${p}languages", list("languages"))
        get("${p}brand-styles", doc("brandStyles"))
        get("${p}brandings/default") { _ -> ok(store.all("brandings").firstOrNull { it.get("default")?.asBoolean == true } ?: store.doc("brandings")) }
        get("${p}brandings/{id}", one("brandings"))
        get("${p}notifications", array("notifications"))
        get("${p}notifications/{userType}/users/{userId}") { c ->
            val device = store.all("notificationSettings").lastOrNull { it.str("userId") == c.v("userId") }?.str("deviceId")
            ok(notificationMap(c.v("userId"), device.orEmpty()))
        }
        post("${p}notifications") { c ->
            val body = c.json()
            val user = body.str("fanId")?.takeIf { it.isNotBlank() } ?: body.str("guestId") ?: return@post badRequest("guestId or fanId is required")
            val device = body.str("registrationToken") ?: c.q("deviceId") ?: return@post badRequest("registrationToken is required")
            val entry = deviceEntry(user, device)
            body.str("locale")?.let { entry.addProperty("locale", it) }
            body.getAsJsonObject("notifications")?.entrySet()?.forEach { (k, v) -> entry.getAsJsonObject("notifications").add(k, v) }
            ok(notificationMap(user, device))
        }
        put("${p}notifications/users/{userId}/devices/{deviceId}/enabled/{enabled}") { c ->
            deviceEntry(c.v("userId"), c.v("deviceId")).addProperty("enabled", c.v("enabled").toBoolean())
            ok(notificationMap(c.v("userId"), c.v("deviceId")))
        }
        post("${p}notifications/users/{guestId}/fans/{fanId}") { c ->
            store.all("notificationSettings").filter { it.str("userId") == c.v("guestId") }.toList().forEach { g ->
                store.put("notificationSettings", g.deepCopy().apply { addProperty("id", "${c.v("fanId")}:${g.str("deviceId")}"); addProperty("userId", c.v("fanId")) })
            }
            ok(message("Associated"))
        }
        for ((path, kind) in listOf("" to "users", "/interests" to "interests", "/favourites" to "favourites")) {
            // The app names the user by its token: a signed-in fan's records are kept under the fan's uuid
            // (a guest's under the empty token it sends); a user with none kept yet reads an empty record.
            get("${p}users/{userId}$path") { c -> userKey(c.v("userId")).let { key -> ok(store.find(kind, key) ?: obj("id" to key)) } }
            post("${p}users/{userId}$path") { c ->
                val key = userKey(c.v("userId"))
                val item = (store.find(kind, key) ?: obj("id" to key, "createdAt" to Instant.now().toString()))
                c.json().entrySet().forEach { (k, v) -> if (k != "id") item.add(k, v) }
                item.addProperty("updatedAt", Instant.now().toString())
                ok(store.put(kind, item))
            }
        }
        get("${p}welcome", doc("welcome"))
        get("${p}welcome/teams", list("teams"))
        // The digital pass (season-ticket member area): a pass is found by its number, or by its
        // holder's document (type, number and e-mail when given); the pass id then reads and edits it.
        post("${p}digital-passes/login") { c ->
            val body = c.json()
            val number = body.str("password").orEmpty()
            val document = body.str("documentNumber").orEmpty()
            if (number.isEmpty() && document.isEmpty()) return@post badRequest("A pass number or a document number is required")
            fun given(field: String, pass: JsonObject) = body.str(field).isNullOrEmpty() || pass.str(field).equals(body.str(field), ignoreCase = true)
            store.all("digitalPasses").firstOrNull { pass ->
                if (number.isNotEmpty()) pass.str("id") == number
                else pass.str("documentNumber").equals(document, ignoreCase = true) && given("documentType", pass) && given("email", pass)
            }?.let { ok(obj("id" to it.str("id"))) } ?: notFound("No pass for that number or document")
        }
        get("${p}digital-passes/tickets") { c -> ok(total(store.select("passGames", filters(c), "date"))) }
        get("${p}digital-passes/street-types") { c -> refused(c) ?: ok(total(store.all("streetTypes"))) }
        // recover takes back a ticket given to the club (for sale there, not yet sold); resend sends a companion's booked ticket again.
        for ((action, needed) in listOf("recover" to "transferred_to_club", "resend" to "given_to_relative")) {
            post("${p}digital-passes/$action") { c ->
                val pass = store.find("digitalPasses", c.q("code").orEmpty()) ?: return@post notFound("No pass with that number")
                val gameId = c.q("game").orEmpty()
                val tickets = pass.getAsJsonObject("tickets") ?: JsonObject()
                if (tickets.str(gameId) != needed) return@post badRequest("The pass has no $needed ticket for that game")
                if (action == "recover") tickets.addProperty(gameId, "available")
                ok(obj("id" to pass.str("id"), "email" to (pass.getAsJsonObject("companions")?.getAsJsonObject(gameId) ?: pass).str("email")))
            }
        }
        get("${p}{passId}") { c ->
            refused(c)?.let { return@get it }
            val pass = store.find("digitalPasses", c.v("passId")) ?: return@get notFound("No pass with that id")
            // A ticket booked for a companion: the companion's data and the game.
            c.q("code")?.let { code ->
                val companion = pass.getAsJsonObject("companions")?.getAsJsonObject(code) ?: return@get notFound("No ticket booked for that game")
                val game = store.find("passGames", code) ?: return@get notFound("No such game")
                return@get ok(companion.deepCopy().apply { addProperty("id", "${pass.str("id")}-$code"); addProperty("gameId", code)
                    addProperty("gameName", game.str("name")); addProperty("gameDate", game.str("date")) })
            }
            val gameId = c.q("passToPrint")
            if (gameId == null) return@get ok(pass.deepCopy().apply { addProperty("url", "${c.base}files/${c.v("passId")}.pkpass") })
            // The state of the pass's ticket for one game: "available" until it is booked or given to the club.
            val game = store.find("passGames", gameId) ?: return@get notFound("No such game")
            ok(obj("status" to (pass.getAsJsonObject("tickets")?.str(gameId) ?: "available"), "game" to game))
        }
        post("${p}{passId}") { c ->
            refused(c)?.let { return@post it }
            val pass = store.find("digitalPasses", c.v("passId")) ?: return@post notFound("No pass with that id")
            // A ticket given to the club names its game in the query; a ticket booked for a companion names
            // it in the "password" header and sends the companion's data as the body.
            val booked = c.q("ticket") == null
            val gameId = c.q("ticket") ?: c.header("password") ?: return@post badRequest("ticket is required")
            if (store.find("passGames", gameId) == null) return@post notFound("No such game")
            (pass.getAsJsonObject("tickets") ?: JsonObject().also { pass.add("tickets", it) }).addProperty(gameId, if (booked) "given_to_relative" else "transferred_to_club")
            if (booked) (pass.getAsJsonObject("companions") ?: JsonObject().also { pass.add("companions", it) }).add(gameId, c.json())
            ok(obj("id" to pass.str("id")))
        }
        put("${p}{passId}") { c ->
            refused(c)?.let { return@put it }
            val pass = store.find("digitalPasses", c.v("passId")) ?: return@put notFound()
            c.json().entrySet().forEach { (k, v) -> if (k != "id") pass.add(k, v) }
            ok(store.put("digitalPasses", pass))
        }
    }

    /**
     * The pass's own calls carry the signed-in fan's token in Authorization (none when signed out): a
     * token the sign-in service did not issue, or one past its expiry, is refused.
     */
    private fun refused(c: Call): Reply? =
        c.header("Authorization")?.takeIf { it.isNotBlank() && id.fanOf(it) == null && id.fanOfIdToken(it) == null }?.let { unauthorized() }

    private fun userKey(userId: String): String = (id.fanOf(userId) ?: id.fanOfIdToken(userId))?.str("uuid") ?: userId

    /** Tokens for a known fan's e-mail and password; anything else is refused with a Description. */
    private fun dranoLinToken(body: JsonObject): Reply {
        val user = body.str("username").orEmpty()
        val fan = store.all("fans").firstOrNull { it.str("email").equals(user, ignoreCase = true) }
        if (user.isBlank() || fan == null || fan.str("_password") != body.str("password")) {
            return Reply(401, obj("Description" to "The user name or password is incorrect."))
        }
        val tokens = id.exchange(id.login(user, body.str("password")))!!
        return ok(obj("access_token" to tokens.str("accessToken"), "refresh_token" to tokens.str("refreshToken"),
            "token_type" to "bearer", "expires_in" to 3600, "username" to fan.str("uuid")))
    }

    private fun dranoLinUser(fan: JsonObject): JsonObject = obj(
        "Id" to fan.str("uuid"), "Username" to fan.str("email"), "Email" to fan.str("email"),
        "Forename" to fan.str("name"), "Surname" to fan.str("surname"), "AddressCountry" to fan.str("country"),
        "DateOfBirth" to fan.str("birthdate"), "LanguageCode" to fan.str("language"),
        "RegisteredOnUtc" to fan.str("registrationDate"), "EmailConfirmed" to true, "HasPassword" to true, "Enabled" to true,
    )

    private fun deviceEntry(user: String, device: String): JsonObject =
        store.find("notificationSettings", "$user:$device")
            ?: store.put("notificationSettings", obj("id" to "$user:$device", "userId" to user, "deviceId" to device, "enabled" to true, "notifications" to JsonObject()))

    /** Every notification id of the tree, on or off for this user and device (off when disabled). */
    private fun notificationMap(user: String, device: String): JsonObject {
        val entry = store.find("notificationSettings", "$user:$device")
        val ids = mutableListOf<String>()
        fun walk(items: Iterable<JsonElement>) { items.forEach { n -> n.asJsonObject.str("id")?.let(ids::add); n.asJsonObject.getAsJsonArray("notifications")?.let(::walk) } }
        walk(store.all("notifications"))
        val enabled = entry?.get("enabled")?.asBoolean ?: true
        return obj(*ids.map { it to (enabled && entry?.getAsJsonObject("notifications")?.get(it)?.asBoolean == true) }.toTypedArray())
    }

    private fun staging(p: String) {
        get("${p}hero", list("hero"))
        get("${p}categories", list("categories"))
        get("${p}metadata", list("metadata"))
        get("${p}metadatas", list("metadata"))
        get("${p}related-content/{slug}") { c ->
            // Items sharing a metadata entry with the given one (a metadata id, or the entity it targets), newest first.
            val meta = store.all("metadata").filter { it.str("id") == c.v("slug") || it.str("targetEntityId") == c.v("slug") }.mapNotNull { it.str("id") }.toSet()
            val related = listOf("news", "videos", "galleries").flatMap { kind ->
                store.all(kind).filter { item -> item.str("slug") != c.v("slug") && Store.values(item, "metadataCollection").orEmpty().any { it in meta } }
                    .map { obj("id" to it.str("id"), "targetEntity" to kind, "publishedAt" to it.str("publishedAt"), "data" to it) }
            }
            ok(page(Store.sorted(related, "-publishedAt"), c.query))
        }
    }

    // ---- the stories SDK's server (api/sdk): stories and moments by labels or ids, moment likes ----

    private fun blaze(p: String) {
        for ((path, kind) in listOf("Stories" to "blazeStories", "Moments" to "blazeMoments")) {
            get("$p$path/ByLabels") { c ->
                // Every label of the comma-separated expression must be on the item.
                val labels = c.q("labels")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
                if (labels.isEmpty()) return@get badRequest("labels is required")
                sdkReply(c) {
                    store.all(kind).filter { item -> strings(item.get("labels")).containsAll(labels) }
                        .sortedByDescending { it.str("updateTime") }.let { l -> c.q("limit")?.toIntOrNull()?.let(l::take) ?: l }
                }
            }
            get("$p$path/ByIds") { c ->
                val ids = c.q("ids")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
                if (ids.isEmpty()) return@get badRequest("ids is required")
                sdkReply(c) { ids.mapNotNull { store.find(kind, it) } }
            }
        }
        put("${p}Moments/{momentId}/Like") { c ->
            if (c.q("ApiKey").isNullOrEmpty()) return@put unauthorized()
            val moment = store.find("blazeMoments", c.v("momentId")) ?: return@put notFound()
            val change = if (c.q("updateTo").toBoolean()) 1 else -1
            moment.addProperty("likes", ((moment.get("likes")?.asInt ?: 0) + change).coerceAtLeast(0))
            ok(obj("id" to moment.str("id"), "likes" to moment.get("likes").asInt))
        }
    }

    /** The SDK's audit service: it keeps each analytics event the SDK sends; an event without its action is refused. */
    private fun blazeAudit(p: String) {
        post("${p}Events") { c ->
            if (c.q("ApiKey").isNullOrEmpty()) return@post unauthorized()
            val events = runCatching { JsonParser.parseString(String(c.body, Charsets.UTF_8)).asJsonArray.map { it.asJsonObject } }.getOrNull()
                ?: return@post badRequest("a list of events is required")
            if (events.any { it.str("event_action").isNullOrEmpty() }) return@post Reply(422, message("Every event needs its event_action"))
            events.forEach { store.put("blazeAnalyticsEvents", it) }
            ok(obj("received" to events.size))
        }
    }

    /** The SDK's list answer; a call without the SDK's API key is refused. */
    private fun sdkReply(c: Call, items: () -> List<JsonObject>): Reply {
        if (c.q("ApiKey").isNullOrEmpty()) return unauthorized()
        val result = items()
        return ok(obj("totalItems" to result.size, "result" to arr(result)))
    }
}
