/*
 * Opens the moments player for a data source and reports the outcome through an optional callback.
 * The source is validated first; cached moments are then played under a derived key, otherwise
 * moments are fetched and played under the plain string representation. Validation, empty-body and
 * fetch failures reach the callback on the main dispatcher.
 */
package app.blaze.internal

import android.util.Log
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.DataSourceValidator
import com.ixsafen.blazesdk.extentions.blazeDeepCopy
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startMoments(
    dataSourceType: BlazeDataSourceType,
    style: BlazeMomentsPlayerStyle,
    callback: ((Result<Unit>) -> Unit)?
) {
    // Invalid sources stop here: the error is logged and the validator's own exception, not the
    // SdkError, is passed to the callback.
    try {
        DataSourceValidator.validate(
            dataSourceType = dataSourceType,
            kind = EntryKind.ENTRYPOINT
        )
    } catch (e: Exception) {
        val error = SdkError(
            EntryPoint.ENTRY_POINT,
            ErrorCode.INVALID_DATA_SOURCE_TYPE_PROVIDED,
            e.message ?: "data source is invalid"
        )
        Log.e("BlazeSDK" + "TAG", "Domain: ${error.domain}, Reason: ${error.reason}")
        withContext(Dispatchers.Main) {
            callback?.invoke(Result.failure(e))
        }
        return
    }

    // The cache key differs from the fetch key: a representation of "abc" is looked up in the
    // cache as "abcprepare" but fetched and played as "abc".
    val entryPointId = dataSourceType.stringRepresentation + "prepare"
    val stringRepresentation = dataSourceType.stringRepresentation

    val repository = Instances.repository

    val cachedMoments = repository.momentsFor(entryPointId)

    val styleCopy = style.blazeDeepCopy()

    // Both paths start from the beginning with an ENTRYPOINT trigger, and the player's result goes
    // to the callback without a switch to the main dispatcher.
    fun playStories(id: String) {
        BlazeSDK.startMomentsActivity(
            entryPointId = id,
            dataSourceTypeAnalyticsLabel = dataSourceType.analyticsLabelExpressionRepresentation,
            momentsPlayerStyle = styleCopy,
            startFromBeginning = true,
            trigger = EventStartTrigger.ENTRYPOINT,
            onResult = { result -> callback?.invoke(result) }
        )
    }

    if (cachedMoments.isNotEmpty()) {
        // Cached moments are re-sorted before the player opens them
        MomentsRepository.momentsCache[entryPointId]?.sortWith(compareBy(primarySortKey, secondarySortKey))

        playStories(entryPointId)
        return
    }

    // Reached only when nothing is cached; an empty successful body fails with
    // NoSuchElementException instead of opening the player.
    val request = repository.getMoments(
        dataSourceType,
        stringRepresentation,
        "entry_points_broadcast_id",
        useCache = true
    )

    if (request is RemoteResponseSuccess) {
        if (request.body.isEmpty()) {
            withContext(Dispatchers.Main) {
                callback?.invoke(Result.failure(NoSuchElementException()))
            }
        } else {
            playStories(stringRepresentation)
        }
    }

    // A failure with no exception is wrapped in a new Exception holding its message, which may
    // itself be null.
    if (request is FailureResult) {
        withContext(Dispatchers.Main) {
            callback?.invoke(Result.failure(request.exception() ?: Exception(request.message())))
        }
    }
}
