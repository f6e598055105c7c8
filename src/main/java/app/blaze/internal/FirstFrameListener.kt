/*
 * Player listener that calls onFirstFrame when a first frame is rendered, but only if the player's
 * current media item id equals this request's itemId; any throwable goes to the global catcher.
 */
package app.blaze.internal

import androidx.media3.common.Player
import com.ixsafen.blazesdk.shared.BlazeSDK

internal class FirstFrameListener(
    private val request: PlayableItem,
    private val playerHolder: PlayerSession,
    private val onFirstFrame: ShowLoadingAction
) : Player.Listener {
    override fun onRenderedFirstFrame() {
        try {
            // A shared player can render frames for another request's item, and this check ignores
            // those.
            if (request.itemId != playerHolder.player.currentMediaItem?.mediaId) return
            onFirstFrame()
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }
}
