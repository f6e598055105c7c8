/*
 * Wraps Gson's adapter for Kotlin classes, which are detected by their kotlin.Metadata annotation,
 * in KotlinTypeAdapter. For other types it returns null, so Gson tries its remaining factories.
 */
package com.ixsafen.blazesdk

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import app.blaze.internal.KotlinTypeAdapter
import com.google.gson.reflect.TypeToken

/**
 * A factory for creating type adapters for Kotlin classes.
 */
internal class KotlinMetadataTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // getDelegateAdapter skips this factory, so the wrapped adapter never resolves back to it.
        val original = gson.getDelegateAdapter(this, type)
        val hasKotlinMetadata = type.rawType.declaredAnnotations.any {
            it.annotationClass
                .qualifiedName == "kotlin.Metadata"
        }

        return if (hasKotlinMetadata) KotlinTypeAdapter(original, type) else null
    }
}
