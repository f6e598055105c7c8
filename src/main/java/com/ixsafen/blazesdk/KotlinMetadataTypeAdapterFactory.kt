package com.ixsafen.blazesdk

import app.serialization.c0_2
import app.serialization.d0_2
import app.serialization.i_2
import app.blaze.internal.KotlinTypeAdapter
import e8.a_2

/**
 * A factory for creating type adapters for Kotlin classes.
 */
internal class KotlinMetadataTypeAdapterFactory : d0_2 {
    override fun <T> c(gson: i_2, type: a_2<T>): c0_2<T>? {
        val original = gson.h(this, type)
        // Only classes annotated with kotlin.Metadata are wrapped in KotlinTypeAdapter; every
        // other type gets null here.
        val hasKotlinMetadata = type.rawType.declaredAnnotations.any {
            mt.a_2
                .g(it)
                .l() == "kotlin.Metadata"
        }

        return if (hasKotlinMetadata) KotlinTypeAdapter(original, type) else null
    }
}
