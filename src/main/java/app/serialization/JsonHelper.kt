package app.serialization

import com.google.gson.Gson
import java.lang.reflect.Type

/** Turns values into JSON text and back with Gson, the way the stories SDK stores and sends them. */
class JsonHelper {
    private val gson = Gson()

    fun toJson(value: Any?): String? = gson.toJson(value)

    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)
}
