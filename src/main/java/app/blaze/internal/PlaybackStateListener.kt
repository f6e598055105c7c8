/*
 * Forwards player state changes for one playable item to a callback. Changes are ignored unless
 * the player's current media item id equals the item's id. The integer state is mapped to a
 * PlaybackState. Buffering is handed to DelayedInvokeAction through a job stored in primaryJob,
 * which the next state change cancels; every other state invokes the callback at once.
 */
package app.blaze.internal

import androidx.media3.common.Player
import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.Job

class PlaybackStateListener(
    private val session: PlayableItem,
    private val playerHolder: PlayerSession,
    private val onStateChange: (PlaybackState) -> Unit
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        try {
            super.onPlaybackStateChanged(playbackState)
            val id = session.itemId
            val mediaId = playerHolder.player.currentMediaItem?.mediaId
            // Events from a player that has moved to another media item are dropped, so the
            // callback only sees states of this item.
            if (id != mediaId) {
                return
            }
            // Player states with no matching PlaybackState are ignored.
            val state = PlaybackState.values().firstOrNull { it.playerState == playbackState }
            if (state != null) {
                val action = onStateChange
                // Cancels any job left from an earlier change, so a pending buffering dispatch is
                // superseded by the next state.
                playerHolder.primaryJob?.cancel()
                playerHolder.primaryJob = null
                if (state == PlaybackState.STATE_BUFFERING) {
                    val job: Job = BlazeSDK.dispatchOnIO(block = DelayedInvokeAction(action, state))
                    playerHolder.primaryJob = job
                } else {
                    action.invoke(state)
                }
            }
        } catch (throwable: Throwable) {
            // Any failure goes to the SDK's global catcher instead of propagating into the player.
            BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
        }
    }
}
