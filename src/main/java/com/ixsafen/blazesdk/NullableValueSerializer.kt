package com.ixsafen.blazesdk

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import app.blaze.internal.StringValue2
import java.lang.reflect.Type

/**
 * Serializes a [StringValue2]. If the value is null, a JSON null is returned.
 */
internal class NullableValueSerializer : JsonSerializer<StringValue2> {
    override fun serialize(src: StringValue2?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Only the inner value is written, so the StringValue2 wrapper never appears in the
        // output.
        return src?.let { JsonPrimitive(it.value) } ?: JsonNull.INSTANCE
    }
}
