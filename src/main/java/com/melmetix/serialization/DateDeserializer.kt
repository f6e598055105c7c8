/*
 * Gson deserializer that reads a JSON element as a string and converts it to a ZonedDateTime
 * through the parseISODateTime string extension.
 */
package com.melmetix.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melmetix.utils.parseISODateTime
import java.lang.reflect.Type
import org.threeten.bp.ZonedDateTime

internal class DateDeserializer : JsonDeserializer<ZonedDateTime> {
    override fun deserialize(element: JsonElement, arg1: Type, arg2: JsonDeserializationContext): ZonedDateTime {
        // asString fails for elements that are not primitives, such as JSON objects.
        val date = element.asString
        return date.parseISODateTime()
    }
}
