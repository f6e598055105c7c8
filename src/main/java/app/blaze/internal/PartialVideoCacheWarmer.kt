/*
 * Pre-downloads the first few seconds of each video into a shared media cache so that playback can
 * start from cached bytes. Each entry is handled under MediaCacheManager.lock, and an exception on
 * one entry does not stop the others.
 */
package app.blaze.internal

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter

class PartialVideoCacheWarmer(
    private val cacheEntries: List<Cacheable>
) {
    @OptIn(UnstableApi::class)
    fun warm() {
        cacheEntries.forEach { cacheable ->
            try {
                synchronized(MediaCacheManager.lock) {
                    // Byte count for CACHE_IN_SECONDS of video, treating bitRate as kilobits per
                    // second: a bitRate of 2000 gives 2000*1000*3/8 = 750000 bytes.
                    val bitrateInBytes = cacheable.bitRate?.let {
                        it.toFloat() * 1000.0f * CACHE_IN_SECONDS / 8.0f
                    } ?: run {
                        // An entry with no bit rate is skipped because no byte length can be
                        // derived for it.
                        return@forEach
                    }

                    val url = Uri.parse(cacheable.url)

                    val dataSpec = DataSpec(url, 0, bitrateInBytes.toLong())
                    val key = MediaCacheManager.partialCachedVideosDataSource.cacheKeyFactory.buildCacheKey(dataSpec)
                    // Writing is skipped when this spec's key is already in the partial cache.
                    if (!MediaCacheManager.partialVideoDownloadCache.keys.contains(key)) {
                        CacheWriter(
                            MediaCacheManager.partialCachedVideosDataSource,
                            dataSpec,
                            null,
                        ) { _, _, _ -> }.cache()
                    }
                }
            } catch (exception: Exception) {
                // errors while caching are ignored
            }
        }
    }

    companion object {
        private const val CACHE_IN_SECONDS = 3
    }
}
