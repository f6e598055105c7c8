package app.serialization

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** A widget theme as JSON (widgets.poll.title.fontColor and the like), read and changed in place. */
typealias ThemeConfig = JsonObject

fun JsonElement.asObject(): JsonObject = asJsonObject

/** Sets name to the string value, replacing what it held. */
fun JsonObject.set(name: String, value: String) = addProperty(name, value)
