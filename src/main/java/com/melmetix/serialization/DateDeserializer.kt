package com.melmetix.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import app.serialization.JsonElement
import com.melmetix.utils.parseISODateTime
import java.lang.reflect.Type
import kx.n_2

internal class DateDeserializer : JsonDeserializer<n_2> {
    override fun deserialize(element: JsonElement, arg1: Type, arg2: JsonDeserializationContext): n_2 {
        // Expects the element to hold an ISO date-time string, which parseISODateTime turns into
        // the result.
        val date = element.asString
        return date.parseISODateTime()
    }
}
