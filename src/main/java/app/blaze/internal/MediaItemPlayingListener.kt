/*
 * A player listener that forwards playing-state changes to onIsPlaying only while the player's
 * current media item is this item. Any throwable goes to the SDK's global catcher instead of
 * escaping the callback.
 */
package app.blaze.internal

import androidx.media3.common.Player
import com.ixsafen.blazesdk.shared.BlazeSDK

internal class MediaItemPlayingListener(
    private val state: PlayableItem,
    private val playerHolder: PlayerSession,
    private val onIsPlaying: PlaybackResetListener
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        try {
            super.onIsPlayingChanged(isPlaying)
            // Events are dropped when the current media id differs from itemId, including when
            // there is no current item.
            if (state.itemId != playerHolder.player.currentMediaItem?.mediaId) return
            onIsPlaying(isPlaying)
        } catch (throwable: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
        }
    }
}
