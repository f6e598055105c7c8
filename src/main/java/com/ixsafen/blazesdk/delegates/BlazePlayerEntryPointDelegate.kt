package com.ixsafen.blazesdk.delegates

import androidx.annotation.Keep
import com.ixsafen.blazesdk.delegates.models.BlazePlayerEvent
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.features.shared.models.ui_shared.BlazeLinkActionHandleType
import com.ixsafen.blazesdk.shared.results.BlazeResult

/**
 * Delegate interface for handling Blaze player  (Stories, CarouselsViewHolder and Moments) entry point interactions.
 *
 * This interface provides methods to respond to various player events including data loading,
 * CTA triggers, and player lifecycle events for player (Stories, CarouselsViewHolder and Moments) entry point interactions.
 */
@Keep
interface BlazePlayerEntryPointDelegate : BlazePlayerSourceDelegate {

    /**
     * Triggered when an entry point event occurs.
     *
     * @param playerType The type of player (STORIES or MOMENTS) that triggered the event
     * @param sourceId The unique identifier for the content or UI component where the event occurred
     * @param event The entry point event that occurred during player  interaction
     */
    override fun onPlayerEventTriggered(
        playerType: BlazePlayerType,
        sourceId: String?,
        event: BlazePlayerEvent,
    ) {
    }

    /**
     * Called to notify the delegate about the result of a data loading operation.
     *
     * This method is invoked when the player finishes fetching data for a given placeholder.
     * It provides the result of the operation, indicating whether it succeeded or failed.
     *
     * @param playerType The type of player (STORIES or MOMENTS) that made the loading request
     * @param sourceId The unique identifier for the UI where the data is being displayed
     * @param index The index position of the placeholder that triggered the loading request
     * @param result The result of the loading operation, indicating success or failure
     */
    override fun onDataLoadComplete(
        playerType: BlazePlayerType,
        sourceId: String?,
        index: Int,
        result: BlazeResult<Unit>,
    ) {
    }

    /**
     * Called when player data loading has started.
     *
     * @param playerType The type of player (STORIES or MOMENTS) that triggered the data loading
     * @param sourceId The unique identifier for the UI where the data is being displayed
     */
    override fun onDataLoadStarted(
        playerType: BlazePlayerType,
        sourceId: String?,
    ) {
    }

    /**
     * Called when player CTA is triggered.
     *
     * @param playerType The type of player (STORIES or MOMENTS) that triggered the CTA
     * @param sourceId The unique identifier for the UI where the data is being displayed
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
        // Every CTA is left to the SDK unless this is overridden, whatever its actionType: web
        // link, deep link or any custom identifier. An override that handles only some action
        // types should still return false for the rest, or the SDK never processes those.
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
        // Every body-text link is reported back as DEEPLINK without looking at actionParam, so
        // plain web addresses get the same answer. Override to pick another
        // BlazeLinkActionHandleType per link. This default is declared separately in each delegate
        // interface, so changing it here leaves the in-container and widget delegates as they are.
        return BlazeLinkActionHandleType.DEEPLINK
    }

    /**
     * Called when the player has come to the foreground.
     *
     * @param playerType The type of player (STORIES or MOMENTS) that appeared
     * @param sourceId The unique identifier for the UI where the player is being displayed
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
     * @param sourceId The unique identifier for the UI where the player was displayed
     */
    override fun onPlayerDidDismiss(
        playerType: BlazePlayerType,
        sourceId: String?,
    ) {
    }
}
