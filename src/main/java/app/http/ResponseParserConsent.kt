/*
 * Turns a JSON object of consent items into a list with one entry per key, each built from an id,
 * a name and a state picked by the item's "consent" number. The idFromKey flag sets where the id
 * comes from: either the key itself, with the name read from "Name", or the item's "id" field,
 * with the name read from "name". logException appends the exception's message to the caller's
 * builder and passes the text to OTLogger with the given priority and tag.
 */
package app.http

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.DataModels.i_2
import com.lansano.otpublishers.headless.UI.DataModels.j_2
import org.json.JSONObject

/**
 * The consent SDK's pieces that were merged into ResponseParser. This file stays out of the build:
 * i_2, j_2 and OTLogger are internal classes of a consent SDK that no registry serves.
 */
internal object ResponseParserConsent {

    public fun parseConsentItems(items: JSONObject, idFromKey: Boolean): ArrayList<i_2> {
        val list = ArrayList<i_2>()
        // An object with no keys gives an empty list.
        val names = items.names() ?: return list
        val length = names.length()
        for (i in 0 until length) {
            // A value that is not a JSON object makes getJSONObject throw, and that ends the whole
            // parse.
            val itemJson = items.getJSONObject(names.get(i).toString())
            // These defaults stay when a lookup throws: consent -1 (which maps to NoToggle) and an
            // empty name.
            var consent = -1
            var name = ""
            val item: i_2
            if (idFromKey) {
                val id = names.get(i).toString()
                var parsedName: String? = ""
                try {
                    parsedName = itemJson.getString("Name")
                } catch (e: Exception) {
                }
                if (parsedName != null) {
                    name = parsedName
                }
                try {
                    consent = itemJson.getInt("consent")
                } catch (e: Exception) {
                }
                // For example, consent 1 gives Grant, while a missing or non-integer consent keeps
                // -1 and gives NoToggle.
                val state = when (consent) {
                    0 -> j_2.Deny
                    1 -> j_2.Grant
                    2 -> j_2.AlwaysActive
                    else -> j_2.NoToggle
                }
                item = i_2(id, name, state)
            } else {
                // A missing "id" leaves the id as "-1".
                var id = "-1"
                var parsedId: String? = "-1"
                try {
                    parsedId = itemJson.getString("id")
                } catch (e: Exception) {
                }
                if (parsedId != null) {
                    id = parsedId
                }
                var parsedName: String? = ""
                try {
                    parsedName = itemJson.getString("name")
                } catch (e: Exception) {
                }
                if (parsedName != null) {
                    name = parsedName
                }
                try {
                    consent = itemJson.getInt("consent")
                } catch (e: Exception) {
                }
                val state = when (consent) {
                    0 -> j_2.Deny
                    1 -> j_2.Grant
                    2 -> j_2.AlwaysActive
                    else -> j_2.NoToggle
                }
                item = i_2(id, name, state)
            }
            // Entries follow the key order that names() returns.
            list.add(item)
        }
        return list
    }

    public fun logException(e: Exception, builder: StringBuilder, tag: String, priority: Int) {
        builder.append(e.message)
        OTLogger.b(priority, tag, builder.toString())
    }
}
