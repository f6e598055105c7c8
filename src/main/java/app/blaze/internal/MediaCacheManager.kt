/*
 * Process-wide holder for media caching. It lazily builds one Coil ImageLoader and runs
 * VideoCacheWarmer and ShareFilesTask as fire-and-forget coroutines on two capped views of the IO
 * dispatcher. It also deletes an old partial-media directory until a cache version is stored.
 * Failures in background work and in the version check go to BlazeSDK.globalThrowableCatcher and
 * are never rethrown to the caller. After cleaning, clearLegacyCache records version 1 in shared
 * preferences, so later calls return early.
 */
package app.blaze.internal

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences

import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache

import blaze.helpers.BlazeHelpers

import app.serialization.JsonHelper

import coil.ImageLoader
import coil.request.CachePolicy
import coil.util.DebugLogger

import com.ixsafen.blazesdk.shared.BlazeSDK

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File

/**
 * Holds the SDK's media caches and the shared Coil [ImageLoader].
 */
internal object MediaCacheManager {

    var cacheDataSource: CacheDataSource? = null

    var imageLoader: ImageLoader? = null

    var mediaCache: SimpleCache? = null

    var partialCache: SimpleCache? = null

    // Views of the IO dispatcher with limited parallelism for media work
    val mediaDispatcher = Dispatchers.IO.limitedParallelism(2)
    /**
     * At most two prefetch tasks and three save tasks run at once. Further launches wait for a
     * free slot.
     */
    val partialDispatcher = Dispatchers.IO.limitedParallelism(3)

    val lock = Any()

    /**
     * Returns the shared Coil ImageLoader, creating it on first use with memory and disk
     * cache policies enabled and cache headers ignored.
     */
    fun getImageLoader(context: Context): ImageLoader {
        // The loader is created on first use. Later calls return it even if they pass a different
        // context.
        if (imageLoader == null) {
            // A default loader is built and then reconfigured through newBuilder. The final loader
            // uses memory and disk caches built from the context, and ignores HTTP cache headers.
            imageLoader = ImageLoader.Builder(context)
                .build()
                .newBuilder()
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .memoryCache(MemoryCacheFactory(context))
                .diskCache(CacheConfigProvider(context))
                .respectCacheHeaders(false)
                .logger(DebugLogger())
                .build()
        }
        // The !! is needed because the mutable property can't be smart-cast. It was assigned just
        // above if it was null.
        return imageLoader!!
    }

    /**
     * Deletes depth-first: children go before their directory, since File.delete fails on a
     * non-empty directory. If listFiles returns null, only the directory itself is tried. Results
     * of delete are discarded, so failures pass silently.
     */
    fun deleteRecursively(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteRecursively(it) }
        }
        file.delete()
    }

    /**
     * Launches [VideoCacheWarmer] for the given items on [mediaDispatcher].
     */
    fun prefetchMedia(list: List<BlazePlayableItem>) {
        try {
            // Each call makes a new, unparented scope and drops the Job, so the work can't be
            // cancelled here. Errors inside the coroutine reach the handler; the outer catch
            // covers only errors while launching.
            CoroutineScope(
                mediaDispatcher + CoroutineName(MediaCacheManager::class.java.simpleName) +
                    CoroutineExceptionHandler { _, throwable -> BlazeSDK.globalThrowableCatcher(throwable, null) }
            ).launch(block = VideoCacheWarmer(list))
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }

    /**
     * Launches [ShareFilesTask] for the given list on [partialDispatcher].
     */
    fun saveMedia(
        list: List<String>,
        wrapper: ContextWrapper,
    ) {
        try {
            // Same launch pattern as prefetchMedia, but on partialDispatcher.
            CoroutineScope(
                partialDispatcher + CoroutineName(MediaCacheManager::class.java.simpleName) +
                    CoroutineExceptionHandler { _, throwable -> BlazeSDK.globalThrowableCatcher(throwable, null) }
            ).launch(block = ShareFilesTask(list, wrapper))
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }

    /**
     * Deletes the partial media directory unless the stored cache version is already 1,
     * then stores cache version 1.
     */
    fun clearLegacyCache(cacheDir: File) {
        try {
            // The preference file depends on BlazeSDK.isProd. The version is stored as a JSON
            // string and parsed back to an Int.
            val cacheVersion = runCatching {
                val sharedPrefName = when (BlazeSDK.isProd) {
                    true -> "blaze_shared_preferences"
                    else -> "blaze_uat_shared_preferences"
                }
                val sharedPreferences: SharedPreferences? =
                    BlazeHelpers.appContext?.getSharedPreferences(
                        sharedPrefName,
                        android.content.Context.MODE_PRIVATE
                    )
                val sp = sharedPreferences?.getString(
                    "shared_preferences_cache_version", ""
                )
                JsonHelper().fromJson(sp, Int::class.javaObjectType)
            }.getOrElse {
                // Any read or parse failure is reported and treated as no version, which leads to
                // the deletion below.
                BlazeSDK.globalThrowableCatcher(it, null)
                null
            }

            // Only a stored 1 skips the cleanup. Any other value, or a failed read, falls through
            // and deletes the directory.
            if (cacheVersion == 1) return

            val legacyPartialDir = File(cacheDir, "mediaPartial")
            if (legacyPartialDir.exists()) {
                deleteRecursively(legacyPartialDir)
            }

            val newCacheVersion = 1
            try {
                val sharedPrefName = when (BlazeSDK.isProd) {
                    true -> "blaze_shared_preferences"
                    else -> "blaze_uat_shared_preferences"
                }
                val sharedPreferences: SharedPreferences? =
                    BlazeHelpers.appContext?.getSharedPreferences(
                        sharedPrefName,
                        android.content.Context.MODE_PRIVATE
                    )
                // If appContext is null, nothing is stored, so the cleanup runs again on the next
                // call. If toJson returns null, an empty string is written instead.
                sharedPreferences
                    ?.edit()
                    ?.putString(
                        "shared_preferences_cache_version",
                        JsonHelper().toJson(newCacheVersion) ?: ""
                    )
                    ?.apply()
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher(e, null)
            }

        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }
}
