/*
 * Moshi qualifier that reads a property only when the next JSON token is of an expected kind, so a
 * field sent in another shape becomes null instead of failing the whole parse. The factory finds
 * the qualifier among a type's annotations, asks Moshi for the ordinary adapter without it, and
 * wraps that adapter together with the qualifier's token. The annotation works only through a
 * Moshi built with this factory.
 */
package com.weldaria.maker.common.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Reads the annotated value only when the JSON holds the given token there (e.g. an object);
 * any other value is skipped and read as null.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SpecifiedTypeOrNull(val token: JsonReader.Token) {

    class SpecifiedTokenAdapter(
        private val delegate: JsonAdapter<Any?>,
        private val token: JsonReader.Token
    ) : JsonAdapter<Any?>() {

        override fun fromJson(reader: JsonReader): Any? {
            // peek looks at the next token without consuming it, so on a match the ordinary
            // adapter still reads the full value, e.g. BEGIN_OBJECT with an object there.
            if (reader.peek() == token) return delegate.fromJson(reader)
            // skipValue consumes the whole mismatched value, nested contents included, so the
            // reader stays in step for the next name.
            reader.skipValue()
            return null
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            // Writing makes no token check; values go out as the ordinary adapter writes them.
            delegate.toJson(writer, value)
        }

        class SpecifiedTokenAdapterFactory : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                val qualifier = annotations.filterIsInstance<SpecifiedTypeOrNull>().firstOrNull() ?: return null
                // Removing the qualifier matters: asking with it still present would send the
                // request back to this factory.
                val delegate = moshi.adapter<Any?>(type, annotations - qualifier)
                return SpecifiedTokenAdapter(delegate, qualifier.token)
            }
        }
    }
}
