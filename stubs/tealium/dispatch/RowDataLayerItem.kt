// Stand-in for the tag-management SDK's data-layer entry read back from a stored row
// (tealium.dispatch.RowDataLayerItem), which no registry serves: the row's key is the id, and its
// JSON value is read back into a map.
package tealium.dispatch

import org.json.JSONArray
import org.json.JSONObject
import tealium.storage.MatchCardColors

class RowDataLayerItem(private val row: MatchCardColors) : DataLayerItem {
    override fun getId(): String = row.key
    override fun timestamp(): Long? = row.timestamp
    override fun asMap(): Map<String, Any?> = toMap(JSONObject(row.value))

    private fun toMap(json: JSONObject): Map<String, Any?> =
        json.keys().asSequence().associateWith { toValue(json.get(it)) }

    private fun toValue(value: Any?): Any? = when (value) {
        is JSONObject -> toMap(value)
        is JSONArray -> (0 until value.length()).map { toValue(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}
