/*
 * Each call builds a new Coil in-memory image cache for the given context, sized as a share of
 * memory.
 */
package app.blaze.internal

import android.content.Context
import coil.memory.MemoryCache

class MemoryCacheFactory(private val context: Context) : () -> MemoryCache {
    override fun invoke(): MemoryCache {
        return MemoryCache.Builder(context)
            .maxSizePercent(0.2) // Requests 20% of available RAM
            .build()
    }
}
