package com.ixsafen.blazesdk

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import app.blaze.internal.StringValue
import java.lang.reflect.Type

/**
 * Serializes a [StringValue]. If the value is null, a JSON null is returned.
 */
internal class NullableValueSerializer : JsonSerializer<StringValue> {
    override fun serialize(src: StringValue?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Only the inner value is written, so the StringValue wrapper never appears in the
        // output.
        return src?.let { JsonPrimitive(it.value) } ?: JsonNull.INSTANCE
    }
}
