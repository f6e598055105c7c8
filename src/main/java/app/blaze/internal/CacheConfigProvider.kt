/*
 * Builds a Coil disk cache in an image_cache folder under the context's cache directory, sized as
 * a fraction of disk space.
 */
package app.blaze.internal

import coil.disk.DiskCache
import android.content.Context

/**
 * Configures a cache under the context's cache directory.
 */
private class CacheConfigProvider(
    private val context: Context,
) {
    operator fun invoke(): Any? {
        val builder = DiskCache.Builder()
        val directory = context.cacheDir.resolve("image_cache")
        builder.directory(directory)
        builder.maxSizePercent(percentage)
        return builder.build()
    }

    companion object {
        /**
         * A value of 0.04 means the cache may use 4 percent.
         */
        private const val percentage = 0.04
    }
}
