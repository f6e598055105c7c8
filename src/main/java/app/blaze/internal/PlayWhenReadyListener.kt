/*
 * Player listener that calls onPlaybackEnded when play-when-ready changes because a media item
 * reached its end, but only while the player's current item id matches this request's itemId.
 */
package app.blaze.internal

import androidx.media3.common.Player
import com.ixsafen.blazesdk.shared.BlazeSDK

internal class PlayWhenReadyListener(
    private val request: PlayableItem,
    private val playerHolder: PlayerSession,
    private val onPlaybackEnded: PlaybackEndedAction
) : Player.Listener {
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // Changes that happen while another request's item is current are ignored.
        if (request.itemId != playerHolder.player.currentMediaItem?.mediaId) return

        // Other reasons for the change are ignored. Only a throwable from the callback is caught
        // and reported.
        if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) try {
            onPlaybackEnded()
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }
}
