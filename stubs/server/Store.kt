// Part of the stand-in server (see StubServer.kt): the in-memory store. Each file <kind>.json of the
// data folder holds one collection (a JSON array of objects; a single object counts as a collection
// of one). Reads select, sort and page a collection by the JSON:API-style query the app sends;
// writes change the collection in memory, so later reads show them (the files are left as they are).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/** One condition of a query. A lenient one lets an item without the field through. */
data class Filter(val field: String, val op: String, val value: String, val lenient: Boolean = false)

class Store(dir: File?) {
    private val kinds = HashMap<String, MutableList<JsonObject>>()

    init {
        dir?.listFiles { f -> f.name.endsWith(".json") }?.sortedBy { it.name }?.forEach { f ->
            val e = JsonParser.parseString(f.readText())
            kinds[f.name.removeSuffix(".json")] =
                (if (e.isJsonArray) e.asJsonArray.map { it.asJsonObject } else listOf(e.asJsonObject)).toMutableList()
        }
    }

    fun all(kind: String): MutableList<JsonObject> = kinds.getOrPut(kind) { mutableListOf() }

    /** The first item of a kind that holds one document (config, splash, privacy policy ...). */
    fun doc(kind: String): JsonObject? = all(kind).firstOrNull()

    fun find(kind: String, id: String): JsonObject? = all(kind).firstOrNull { key(it) == id } ?: all(kind).firstOrNull { it.str("slug") == id }

    /** Replaces the item with the same id, or adds it. */
    fun put(kind: String, item: JsonObject): JsonObject {
        val list = all(kind)
        val i = list.indexOfFirst { key(it) != null && key(it) == key(item) }
        if (i >= 0) list[i] = item else list.add(item)
        return item
    }

    fun remove(kind: String, id: String) = all(kind).removeIf { key(it) == id }

    private fun key(o: JsonObject): String? = o.str("id") ?: o.str("uuid")

    /** Items of a kind that pass every filter, sorted by sort ("-field" descending), before paging. */
    fun select(kind: String, filters: List<Filter>, sort: String? = null): List<JsonObject> =
        sorted(all(kind).filter { item -> filters.all { matches(item, it) } }, sort)

    companion object {
        /** Query fields that the items carry under another name. */
        private val aliases = mapOf(
            "team" to listOf("team", "teams", "homeTeam", "awayTeam"),
            "competition" to listOf("competition", "competitions"),
            "edition" to listOf("edition", "editions"),
            "season" to listOf("season", "seasons"),
            "categories" to listOf("categories", "mainCategory", "category"),
            "category" to listOf("category", "categories", "mainCategory"),
            "games" to listOf("games", "gameId", "game"),
            "game" to listOf("game", "gameId", "games"),
            "player" to listOf("player", "players"),
            "venue" to listOf("venue", "venueId"),
            "tags" to listOf("tags"),
        )
        private val idKeys = listOf("id", "uuid", "slug", "teamMaster", "competitionMaster", "playerMaster", "code")

        fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

        /** Walks a dotted path; null when a step is missing. */
        fun at(item: JsonObject, path: String): JsonElement? =
            path.split('.').fold(item as JsonElement?) { e, k -> if (e != null && e.isJsonObject) e.asJsonObject.get(k)?.takeIf { !it.isJsonNull } else null }

        private fun flatten(e: JsonElement, out: MutableList<String>) {
            when {
                e.isJsonPrimitive -> out += e.asString
                e.isJsonArray -> e.asJsonArray.forEach { if (!it.isJsonNull) flatten(it, out) }
                e.isJsonObject -> idKeys.forEach { k -> e.asJsonObject.get(k)?.takeIf { it.isJsonPrimitive }?.let { out += it.asString } }
            }
        }

        /** The values an item holds for a query field, or null if it holds none of its names. */
        fun values(item: JsonObject, field: String): List<String>? {
            val names = aliases[field] ?: listOf(field)
            val found = names.mapNotNull { at(item, it) }
            if (found.isNotEmpty()) return mutableListOf<String>().also { out -> found.forEach { flatten(it, out) } }
            // "nameOrNickname", "nationalityOrSecondNationality": either field will do.
            val parts = field.split(Regex("Or(?=[A-Z])")).map { it.replaceFirstChar(Char::lowercase) }
            if (parts.size > 1) return parts.mapNotNull { values(item, it) }.takeIf { it.isNotEmpty() }?.flatten()
            return null
        }

        fun matches(item: JsonObject, f: Filter): Boolean {
            val like = f.field.endsWith("Like")
            val held = values(item, if (like) f.field.removeSuffix("Like") else f.field)
                ?: return f.lenient || f.op == "neq"
            val wanted = f.value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
            fun eq(a: String, b: String) = a.equals(b, ignoreCase = true)
            return when {
                like || f.op == "like" -> held.any { it.contains(f.value, ignoreCase = true) }
                f.op == "neq" -> held.none { eq(it, f.value) }
                f.op == "in" -> held.any { h -> wanted.any { eq(h, it) } }
                f.op == "containsAll" -> wanted.all { w -> held.any { eq(it, w) } }
                f.op in listOf("lt", "lte", "gt", "gte") -> held.any { h ->
                    val c = compare(h, f.value)
                    when (f.op) { "lt" -> c < 0; "lte" -> c <= 0; "gt" -> c > 0; else -> c >= 0 }
                }
                else -> held.any { eq(it, f.value) }
            }
        }

        fun compare(a: String?, b: String?): Int {
            val x = a?.toDoubleOrNull()
            val y = b?.toDoubleOrNull()
            return if (x != null && y != null) x.compareTo(y) else compareValues(a, b)
        }

        fun sorted(items: List<JsonObject>, sort: String?): List<JsonObject> {
            if (sort.isNullOrBlank()) return items
            val comparators = sort.split(',').map { it.trim() }.filter { it.isNotEmpty() }.map { key ->
                val field = key.removePrefix("-").removePrefix("+")
                val c = Comparator<JsonObject> { a, b -> compare(at(a, field)?.let(::scalar), at(b, field)?.let(::scalar)) }
                if (key.startsWith("-")) c.reversed() else c
            }
            return items.sortedWith(comparators.reduce { a, b -> a.then(b) })
        }

        private fun scalar(e: JsonElement): String? =
            if (e.isJsonPrimitive) e.asString else e.takeIf { it.isJsonObject }?.asJsonObject?.str("id")

        /** filters[i][field|operator|value] of a query, in index order. */
        fun filtersOf(query: Map<String, String>): List<Filter> {
            val rx = Regex("""filters\[(\d+)]\[(field|operator|value)]""")
            val byIndex = sortedMapOf<Int, MutableMap<String, String>>()
            query.forEach { (k, v) -> rx.matchEntire(k)?.let { m -> byIndex.getOrPut(m.groupValues[1].toInt()) { mutableMapOf() }[m.groupValues[2]] = v } }
            return byIndex.values.mapNotNull { p -> p["field"]?.let { Filter(it, p["operator"] ?: "eq", p["value"].orEmpty()) } }
        }

        /** {total, data} of one page: page[number] from 1, page[size] (all if absent), page[disabled]. */
        fun page(items: List<JsonObject>, query: Map<String, String>): JsonObject {
            val disabled = query["page[disabled]"].let { it == "true" || it == "1" }
            val size = query["page[size]"]?.toIntOrNull()?.takeIf { it > 0 && !disabled }
            val number = query["page[number]"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val shown = if (size == null) items else items.drop((number - 1) * size).take(size)
            return JsonObject().apply {
                addProperty("total", items.size)
                add("data", JsonArray().also { a -> shown.forEach(a::add) })
            }
        }
    }
}
