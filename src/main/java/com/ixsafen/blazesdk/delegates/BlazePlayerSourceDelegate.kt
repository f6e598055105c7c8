package com.ixsafen.blazesdk.delegates

import androidx.annotation.Keep
import com.ixsafen.blazesdk.delegates.models.BlazePlayerEvent
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.features.shared.models.ui_shared.BlazeLinkActionHandleType
import com.ixsafen.blazesdk.shared.results.BlazeResult

/**
 * Delegate interface for handling Blaze player (Stories, CarouselsViewHolder and Moments) source lifecycle events.
 *
 * This parent interface provides methods to respond to various player events including data loading,
 * CTA triggers, and player lifecycle events.
 */
@Keep
sealed interface BlazePlayerSourceDelegate {
    /**
     * Called when a player event occurs.
     *
     * @param playerType The type of player (STORIES or MOMENTS) that triggered the event
     * @param sourceId The unique identifier for the player source. In widgets, this is a list of placeholder ids that the player is displayed in.
     * @param event The player event that occurred during player interaction
     */
    fun onPlayerEventTriggered(
        playerType: BlazePlayerType,
        sourceId: String?,
        event: BlazePlayerEvent,
    )

    /**
     * Called to notify the delegate about the result of a data loading operation.
     *
     * This method is invoked when the player finishes fetching data for a given placeholder.
     * It provides the result of the operation, indicating whether it succeeded or failed.
     *
     * @param playerType The type of player (STORIES or MOMENTS) that made the loading request
     * @param sourceId The unique identifier for the player source. In widgets, this is a list of placeholder ids that the player is displayed in.
     * @param index The index position of the where the data is being displayed
     * @param result  If the data loading was not triggered, it will be Unit, but if triggered, it will hold a Success or Failure result.
     */
    fun onDataLoadComplete(
        playerType: BlazePlayerType,
        sourceId: String?,
        index: Int,
        result: BlazeResult<Unit>,
    )

    /**
     * Called when player data loading has started.
     *
     * @param playerType The type of player (STORIES or MOMENTS) that triggered the data loading
     * @param sourceId The unique identifier for the player source. In widgets, this is a list of placeholder ids that the player is displayed in.
     */
    fun onDataLoadStarted(
        playerType: BlazePlayerType,
        sourceId: String?,
    )

    /**
     * Called when player CTA is triggered.
     *
     * @param playerType The type of player (STORIES or MOMENTS) that triggered the CTA
     * @param sourceId The unique identifier for the player source. In widgets, this is a list of placeholder ids that the player is displayed in.
     * @param actionType The CTA identifier/type string. Can be one of:
     *   - `BlazeWebView.CTA_EVENT_TYPE` - For Web Links
     *   - `BlazeWebView.DEEP_LINK_EVENT_TYPE` - For Deep Links
     *   - Any other identifier existing in your CTA
     * @param actionParam The data/URL associated with the CTA event. This could be:
     *   - Web URL for web links
     *   - Deep link URL for deep links
     *   - Any other data
     * @return true if the event was handled by the delegate. returning true will prevent the SDK from processing the event.
     */
    fun onTriggerCTA(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionType: String,
        actionParam: String,
    ): Boolean

    /**
     * Called when player text is clicked and deemed as a link.
     *
     * @param playerType The type of player (STORIES or MOMENTS) that triggered the CTA
     * @param sourceId The unique identifier for the player source. In widgets, this is a list of placeholder ids that the player is displayed in.
     * @param actionParam The link text to handle
     */
    fun onTriggerPlayerBodyTextLink(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionParam: String,
    ): BlazeLinkActionHandleType

    /**
     * Called when the player has come to the foreground.
     *
     * This method is invoked when the player has appeared and is now the main active player in view.
     * You can use this callback to start analytics, playing media, or updating UI components.
     *
     * @param playerType The type of player (STORIES or MOMENTS) that appeared
     * @param sourceId The unique identifier for the UI where the player is being displayed. In widgets, this is a list of placeholder ids that the player is displayed in.
     */
    fun onPlayerDidAppear(
        playerType: BlazePlayerType,
        sourceId: String?,
    )

    /**
     * Called when the player has been dismissed and is no longer in focus.
     * This method is invoked when the player is dismissed.
     * You can use this callback to pause playback, stop media, release resources, or remove views from the screen.
     *
     * @param playerType The type of player (STORIES or MOMENTS) that was dismissed
     * @param sourceId The unique identifier for the UI where the player is being displayed. In widgets, this is a list of placeholder ids that the player is displayed in.
     */
    fun onPlayerDidDismiss(
        playerType: BlazePlayerType,
        sourceId: String?,
    )
}
