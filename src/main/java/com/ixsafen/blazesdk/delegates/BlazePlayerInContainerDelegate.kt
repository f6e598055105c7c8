package com.ixsafen.blazesdk.delegates

import androidx.annotation.Keep
import com.ixsafen.blazesdk.delegates.models.BlazePlayerEvent
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.features.shared.models.ui_shared.BlazeLinkActionHandleType
import com.ixsafen.blazesdk.shared.results.BlazeResult

/**
 * Delegate interface for handling Blaze player (Stories, Widgets and Moments) InContainer interactions.
 *
 * This interface provides methods to respond to various player events including data loading,
 * CTA triggers, and player lifecycle events for player (Stories, Widgets and Moments) InContainer  interactions.
 */
@Keep
interface BlazePlayerInContainerDelegate : BlazePlayerSourceDelegate {
    /**
     * Called to notify the delegate about the result of a data loading operation.
     *
     * This method is invoked when the player finishes fetching data for a given placeholder.
     * It provides the result of the operation, indicating whether it succeeded or failed.
     *
     * @param sourceId The unique identifier for the container placeholder where the data is being displayed
     * @param index The index position of the placeholder that triggered the loading request
     * @param result  If the data loading was not triggered, it will be Unit, but if triggered, it will hold a Success or Failure result.
     */
    override fun onDataLoadComplete(
        playerType: BlazePlayerType,
        sourceId: String?,
        index: Int,
        result: BlazeResult<Unit>,
    ) {
    }

    /**
     * Called when container data loading has started.
     *
     * @param sourceId The unique identifier for the container placeholder where the data is being displayed
     */
    override fun onDataLoadStarted(
        playerType: BlazePlayerType,
        sourceId: String?,
    ) {
    }

    /**
     * Called when a player event occurs.
     *
     * @param playerType The type of player (STORIES or MOMENTS) that triggered the event
     * @param sourceId The unique identifier for the container placeholder where the player is displayed
     * @param event The player event that occurred during player interaction
     */
    override fun onPlayerEventTriggered(
        playerType: BlazePlayerType,
        sourceId: String?,
        event: BlazePlayerEvent,
    ) {
    }

    /**
     * Called when player CTA is triggered.
     *
     * @param sourceId The unique identifier for the container placeholder where the data is being displayed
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
    override fun onTriggerCTA(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionType: String,
        actionParam: String,
    ): Boolean {
        // Every CTA is left to the SDK unless this is overridden, whatever its actionType. An
        // override that claims some types should return false for the rest, or the SDK never
        // processes them. This default is separate from the entry-point and widget delegates, so a
        // change here affects only in-container players.
        return false
    }

    /**
     * Called when player text is clicked and deemed as a link.
     *
     * @param playerType The type of player (STORIES or MOMENTS) that triggered the CTA
     * @param sourceId The unique identifier for the UI where the link is clicked
     * @param actionParam The link text to handle
     * @return action the client (developer) wants to handle the link with
     */
    override fun onTriggerPlayerBodyTextLink(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionParam: String,
    ): BlazeLinkActionHandleType {
        // Every body-text link is answered with DEEPLINK without looking at actionParam, so web
        // addresses get the same treatment. Override to choose another BlazeLinkActionHandleType
        // per link. Changing this default does not change the entry-point or widget delegates,
        // which each declare their own.
        return BlazeLinkActionHandleType.DEEPLINK
    }

    /**
     * Called when the player has come to the foreground.
     *
     * @param playerType The type of player (STORIES or MOMENTS) that appeared
     * @param sourceId The unique identifier for the container placeholder where the player is displayed
     */
    override fun onPlayerDidAppear(
        playerType: BlazePlayerType,
        sourceId: String?,
    ) {
    }

    /**
     * Called when the player has been dismissed.
     *
     * @param playerType The type of player (STORIES or MOMENTS) that was dismissed
     * @param sourceId The unique identifier for the container placeholder where the player was displayed
     */
    override fun onPlayerDidDismiss(
        playerType: BlazePlayerType,
        sourceId: String?,
    ) {
    }
}
