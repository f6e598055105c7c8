package com.ixsafen.blazesdk.delegates

import androidx.annotation.Keep
import com.ixsafen.blazesdk.delegates.models.BlazePlayerEvent
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.features.shared.models.ui_shared.BlazeLinkActionHandleType
import com.ixsafen.blazesdk.shared.results.BlazeResult

/**
 * Delegate interface for handling Blaze widget interactions.
 *
 * This interface provides methods to respond to various player events including data loading,
 * CTA triggers, item clicks, and player lifecycle events for widgets.
 */
@Keep
interface BlazeWidgetDelegate : BlazePlayerSourceDelegate {
    /**
     * Called when widget data loading has completed.
     *
     * @param sourceId The unique identifier for the widget where the data is being displayed
     * @param index The index position of the placeholder that triggered the loading request
     * @param result The result of the loading operation
     */
    override fun onDataLoadComplete(
        playerType: BlazePlayerType,
        sourceId: String?,
        index: Int,
        result: BlazeResult<Unit>,
    ) {
    }

    /**
     * Called when widget data loading has started.
     *
     * @param sourceId The unique identifier for the widget where the data is being displayed
     */
    override fun onDataLoadStarted(
        playerType: BlazePlayerType,
        sourceId: String?,
    ) {
    }

    /**
     * Called when an item of the widget is clicked.
     *
     * @param widgetId The identifier of the widget containing the item
     * @param itemId The identifier of the clicked item
     * @param itemTitle The title of the clicked item
     */
    fun onItemClicked(widgetId: String?, itemId: String, itemTitle: String){}

    /**
     * Called when the player has come to the foreground.
     */
    override fun onPlayerDidAppear(
        playerType: BlazePlayerType,
        sourceId: String?,
    ) {
    }

    /**
     * Called when the player has been dismissed.
     */
    override fun onPlayerDidDismiss(
        playerType: BlazePlayerType,
        sourceId: String?,
    ) {
    }

    /**
     * Called when a player event occurs.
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
     * @return true if the event was handled by the delegate. returning true will prevent the SDK from processing the event.
     */
    override fun onTriggerCTA(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionType: String,
        actionParam: String,
    ): Boolean {
        // Every CTA goes to the SDK unless this is overridden. Return true only for the action
        // types handled here, and false for the rest.
        return false
    }

    /**
     * Called when player text is clicked and deemed as a link.
     *
     * @return action the client (developer) wants to handle the link with
     */
    override fun onTriggerPlayerBodyTextLink(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionParam: String,
    ): BlazeLinkActionHandleType {
        // All body-text links default to DEEPLINK, whatever actionParam holds. Other delegate
        // interfaces keep their own defaults, so a change here does not reach them.
        return BlazeLinkActionHandleType.DEEPLINK
    }
}
