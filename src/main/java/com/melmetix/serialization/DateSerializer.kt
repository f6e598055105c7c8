/*
 * Gson serializer that writes a ZonedDateTime as a JSON string produced by
 * isoUTCDateTimeFormatter.
 */
package com.melmetix.serialization

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.threeten.bp.ZonedDateTime

internal class DateSerializer :
    JsonSerializer<ZonedDateTime> {

    override fun serialize(
        src: ZonedDateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Builds a throwaway object only to obtain a JSON primitive holding the formatted text;
        // the property name never reaches the output.
        val obj = JsonObject().apply {
            addProperty(
                "program_date_time",
                isoUTCDateTimeFormatter.format(src).toString()
            )
        }
        // Returns just that string element, not the wrapping object.
        return obj.get("program_date_time")
    }
}
