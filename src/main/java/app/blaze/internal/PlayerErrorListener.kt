/*
 * Player listener that forwards a PlaybackException to onError only while the player's current
 * media item id matches the request's itemId. Throwables from the check or the callback are
 * reported to the global catcher and are not passed on.
 */
package app.blaze.internal

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.ixsafen.blazesdk.shared.BlazeSDK

internal class PlayerErrorListener(
    private val request: PlayableItem,
    private val playerHolder: PlayerSession,
    private val onError: PlayerErrorAction
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        try {
            if (request.itemId != playerHolder.player.currentMediaItem?.mediaId) return
            onError(error)
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }
}
