package com.melmetix.serialization

import app.serialization.JsonElement
import com.google.gson.JsonObject
import app.serialization.JsonSerializationContext
import app.serialization.JsonSerializer
import java.lang.reflect.Type
import kx.n_2

internal class DateSerializer :
    JsonSerializer<n_2> {

    override fun serialize(
        src: n_2?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // The temporary object exists only to produce a JSON element for the formatted string.
        val obj = JsonObject().apply {
            addProperty(
                "program_date_time",
                isoUTCDateTimeFormatter.a(src).toString()
            )
        }
        // Only the property's value is returned, so the property name never appears in the output.
        return obj.get("program_date_time")
    }
}
