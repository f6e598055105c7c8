/*
 * Opens one broadcast by id. It fetches its moments from the repository, checks for empty content
 * and, when enabled, geo codes, then starts the moments activity. Each path ends with one
 * onCompletion call, switched to the main dispatcher so callers can touch UI from it. A null
 * onCompletion skips all reporting. Errors are InternalErrorResult with the ENTRY_POINT code;
 * fetch and launch failures use the caller's defaultMessage.
 */
package app.blaze.internal

import android.content.Context
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeMomentsAdsConfigType
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel
import com.ixsafen.blazesdk.features.moments.players.ui.MomentsActivity
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the broadcast [broadcastId] and opens it in the moments player.
 * The outcome is reported to [onCompletion] on the main dispatcher.
 */
internal suspend fun runEntryPoint(
    broadcastId: String,
    isGeoValidationEnabled: Boolean,
    momentsPlayerStyle: BlazeMomentsPlayerStyle,
    type: EventStartTrigger,
    defaultMessage: String,
    onCompletion: ((InternalResult) -> Unit)?,
) {
    val repository = momentsRepository

    // The broadcast id is passed both inside the Ids data source and as a separate argument, with
    // a fixed source label.
    when (val momentsResult = repository.fetchMoments(
            BlazeDataSourceType.Ids(listOf(broadcastId)), broadcastId, "entry_points_broadcast_id",
            true, true)) {
        is ApiSuccess -> {
            val moments = momentsResult.value
            // An empty success is reported as a no-content error, and no player is opened.
            if (moments.isEmpty()) {
                withContext(Dispatchers.Main) {
                    onCompletion?.invoke(
                        InternalErrorResult(
                            ErrorCode.ENTRY_POINT,
                            ErrorCause.NO_AVAILABLE_CONTENT_FOR_DATA_SOURCE, "No broadcast found"
                        )
                    )
                }
                return
            }

            if (isGeoValidationEnabled) {
                // Only the first moment's geo codes are checked. A null geoCodes is passed on to
                // validateGeoCodes as it is.
                val model: MomentsModel? = moments.firstOrNull()
                val geoValidation = model?.geoCodes.validateGeoCodes()
                // Any result that is not an InternalErrorResult lets the launch go ahead.
                if (geoValidation is InternalErrorResult) {
                    withContext(Dispatchers.Main) {
                        onCompletion?.invoke(geoValidation)
                    }
                    return
                }
            }

            val args = MomentsPlayerArgs(
                momentsPlayerStyle, broadcastId, "entry_points_broadcast_id", null, null, type,
                BlazeMomentsAdsConfigType.FIRST_AVAILABLE_ADS_CONFIG, broadcastId, true)

            // Starts as success, so a null context skips the launch and still reports success.
            var resultMessage: InternalResult = SuccessResult(Unit)
            try {
                val context: Context? = BlazeSDK.currActivityOrApplicationContext
                if (context != null) {
                    MomentsActivity.startMomentsActivity(context, args)
                }
            } catch (e: Exception) {
                // A thrown Exception from the launch is reported with the no-content cause and the
                // caller's defaultMessage.
                resultMessage = InternalErrorResult(
                    ErrorCode.ENTRY_POINT,
                    ErrorCause.NO_AVAILABLE_CONTENT_FOR_DATA_SOURCE, defaultMessage
                )
            } finally {
                // In finally, so the outcome is reported whether the launch succeeded, was skipped
                // or threw.
                withContext(Dispatchers.Main) {
                    onCompletion?.invoke(resultMessage)
                }
            }
        }
        is FailureResult -> withContext(Dispatchers.Main) {
            onCompletion?.invoke(
                InternalErrorResult(
                    ErrorCode.ENTRY_POINT,
                    ErrorCause.NO_AVAILABLE_CONTENT_FOR_DATA_SOURCE, defaultMessage
                )
            )
        }
    }
}
