/*
 * Initializes the SDK in stages. First it builds the media caches, and a failure there is only
 * reported, so initialization goes on. Next it loads the dependencies; any failed result makes it
 * report the error on the main thread, record the error state and stop. Then it validates the
 * config id. Only when everything passes does it enable the SDK, complete both dependency scopes,
 * dispatch the initialized event and call callback on the main thread.
 */
package app.blaze.internal

import android.app.Application
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import blaze.helpers.BlazeHelpers
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.shared.results.BlazeResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sets up the media caches, loads the dependencies and validates the configuration before marking the SDK initialized
internal suspend fun Application.sdkInitCoroutine(
    maxCacheSize: Int?,
    sdkKey: String,
    configId: String,
    callbackLambda: (BlazeResult<Unit>) -> Unit,
    callback: () -> Unit
) {
    try {
        // Cache size in MB, never above 512
        val cacheCap = (maxCacheSize ?: 512).coerceAtMost(512)
        // The megabyte count is converted with a factor of 1,000,000; a null size gives 512 MB, or
        // 512,000,000 bytes, and 1000 is cut down to 512.
        val evictor = LeastRecentlyUsedCacheEvictor(cacheCap * 1000000L)
        // The partial cache has a fixed limit of 200,000,000 bytes, however large maxCacheSize is.
        val evictorPartial = LeastRecentlyUsedCacheEvictor(200000000L)
        // A single database provider backs both caches, each in its own directory.
        val dbProvider = StandaloneDatabaseProvider(this)
        VideoCacheHolder.mediaCache = SimpleCache(File(this.cacheDir, "media"), evictor, dbProvider)
        val partialCache = SimpleCache(File(this.cacheDir, "mediaPartial"), evictorPartial, dbProvider)
        VideoCacheHolder.partialCache = partialCache
        // Reads go through the partial cache first and fall back to DefaultDataSource, with
        // cross-protocol redirects disabled.
        VideoCacheHolder.cacheDataSource = CacheDataSource(partialCache, DefaultDataSource(this, false))
        VideoCacheHolder.clearLegacyCache(this.cacheDir)
    } catch (e: Throwable) {
        BlazeSDK.globalThrowableCatcher.invoke(e, null)
    }

    val snapshot = DependencyInitializer.initializeDependencies(sdkKey)
    // A single result that is not ApiSuccess fails initialization.
    if (snapshot.any { it !is ApiSuccess }) {
        val invalidApiKey = BlazeResult.Error(ErrorCode.INITIALIZATION)
        // An empty or null connection type is reported as no internet. Otherwise, if the first
        // result succeeded, the invalid API key error is reported; if it failed, the invalid
        // config error is reported.
        if (BlazeHelpers.getConnectionType().isNullOrEmpty()) {
            withContext(Dispatchers.Main, NoInternetErrorLambda(invalidApiKey, callbackLambda))
        } else {
            val firstSnapshot = snapshot.first()
            if (firstSnapshot is ApiSuccess) {
                withContext(Dispatchers.Main, InvalidApiKeyErrorLambda(invalidApiKey, callbackLambda))
            } else {
                withContext(Dispatchers.Main, InvalidConfigCoroutine(invalidApiKey, callbackLambda))
            }
        }
        // The error state is recorded only after the main-thread error callback has run.
        BlazeSDK.setSdkInitializationState(InitializationError(invalidApiKey))
        return
    }

    val geoCode = BlazeHelpers.validateGeoCode(configId)
    // An invalid geo code sets the error state and then calls callbackLambda on the current
    // dispatcher, not on main.
    if (geoCode is InternalError) {
        BlazeSDK.setSdkInitializationState(InitializationError(geoCode.convertToBlazeResult()))
        callbackLambda(geoCode.convertToBlazeResult())
        return
    }

    BlazeSDK.setSdkInitializationState(EnabledFlag)
    BlazeSDK.getUserActivity()
    // Both scopes are completed only after the state has been set to enabled and user activity has
    // been requested.
    DependencyInitializer.primaryScope.complete(Unit)
    DependencyInitializer.secondaryScope.complete(Unit)
    BlazeSDK.dispatchSDKInitializedEvent()

    withContext(Dispatchers.Main, InvokeCallbackCoroutine(callback))
}
