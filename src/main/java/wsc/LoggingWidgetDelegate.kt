/*
 * Implements the Blaze widget delegate. Every callback is logged under one tag, and two events are
 * passed on to the caller. After each data load, onEmptyData reports whether zero items arrived.
 * After each player dismiss, onSetLanguage runs; it does nothing unless a handler is supplied. CTA
 * triggers return false, and body text links return DEEPLINK.
 */
package wsc

import android.util.Log
import com.ixsafen.blazesdk.delegates.BlazeWidgetDelegate
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.features.shared.models.ui_shared.BlazeLinkActionHandleType
import com.ixsafen.blazesdk.shared.results.BlazeResult

class LoggingWidgetDelegate(
    val onEmptyData: (isEmpty: Boolean) -> Unit,
    val onSetLanguage: () -> Unit = EmptyAction
) : BlazeWidgetDelegate {

    override fun onDataLoadComplete(
        playerType: BlazePlayerType,
        sourceId: String?,
        itemsCount: Int,
        result: BlazeResult<Unit>
    ) {
        Log.d(
            "BlazeMakerDelegatesTAG",
            "onDataLoadComplete - playerType - $playerType, sourceId - $sourceId, itemsCount - $itemsCount, result - $result"
        )
        // The result is only logged, so the flag depends on itemsCount alone. For example, 0 gives
        // true and 5 gives false, even when the load failed.
        if (itemsCount == 0) {
            onEmptyData(true)
        } else {
            onEmptyData(false)
        }
    }

    override fun onDataLoadStarted(playerType: BlazePlayerType, sourceId: String?) {
        Log.d(
            "BlazeMakerDelegatesTAG",
            "onDataLoadStarted - playerType - $playerType, sourceId - $sourceId"
        )
    }

    override fun onItemClicked(sourceId: String?, itemId: String, itemTitle: String) {
        Log.d(
            "BlazeMakerDelegatesTAG",
            "sourceId - $sourceId, itemId - $itemId, itemTitle - $itemTitle"
        )
    }

    override fun onPlayerDidAppear(playerType: BlazePlayerType, sourceId: String?) {
        Log.d(
            "BlazeMakerDelegatesTAG",
            "onPlayerDidAppear - playerType - $playerType, sourceId - $sourceId"
        )
    }

    override fun onPlayerDidDismiss(playerType: BlazePlayerType, sourceId: String?) {
        Log.d(
            "BlazeMakerDelegatesTAG",
            "onPlayerDidDismiss - playerType - $playerType, sourceId - $sourceId"
        )
        // This runs after the log line on every dismiss, for any player type or source.
        onSetLanguage()
    }

    override fun onTriggerCTA(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionType: String,
        actionParam: String
    ): Boolean {
        Log.d(
            "BlazeMakerDelegatesTAG",
            "onTriggerCTA - playerType - $playerType, sourceId - $sourceId, actionType - $actionType, actionParam - $actionParam"
        )
        // Returns false for every CTA, whatever the actionType or actionParam.
        return false
    }

    override fun onTriggerPlayerBodyTextLink(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionParam: String
    ): BlazeLinkActionHandleType {
        Log.d(
            "BlazeMakerDelegatesTAG",
            "onTriggerPlayerBodyTextLink - playerType - $playerType, sourceId - $sourceId, actionParam - $actionParam"
        )
        // Every body text link gets DEEPLINK, whatever actionParam holds.
        return BlazeLinkActionHandleType.DEEPLINK
    }
}
