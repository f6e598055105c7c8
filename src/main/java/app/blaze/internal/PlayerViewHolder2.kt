/*
 * Inflates a player view and attaches a player session's player to it. It tracks the current
 * session, so attaching the same session again does nothing, and release both releases the session
 * and detaches the view. Any throwable in either operation goes to the SDK's global catcher
 * instead of propagating.
 */
package app.blaze.internal

import android.view.LayoutInflater
import androidx.media3.ui.PlayerView
import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.shared.BlazeSDK

class PlayerViewHolder2(
    layoutInflater: LayoutInflater
) : PlayerController {

    /**
     * The layout root must itself be a PlayerView. That one view fills both binding slots, so
     * getView returns the same view the player is attached to.
     */
    private val binding: PlayerViewBinding = layoutInflater.inflate(R.layout.blaze_layout_player_view, null, false).run {
        val playerView = (this ?: throw NullPointerException("rootView")) as PlayerView
        PlayerViewBinding(playerView, playerView)
    }

    override fun getView(): PlayerView = binding.playerView

    private var player: PlayerSession? = null

    override fun setListener(listener: PlayerSession) {
        try {
            if (player == listener) return

            with(binding) {
                player = listener
                secondaryPlayerView.setPlayer(listener.player)
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }

    override fun release() {
        try {
            with(binding) {
                player?.run {
                    player?.release()
                }
                player = null
                secondaryPlayerView.setPlayer(null)
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }
}
