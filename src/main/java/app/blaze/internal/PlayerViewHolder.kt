/*
 * Holds one Media3 PlayerView inflated from the player layout and attaches the player of a
 * PlayerSession to it. setListener switches the bound session, getView returns the view, and
 * release releases the current player and detaches it.
 */
package app.blaze.internal

import android.view.LayoutInflater
import android.view.View
import androidx.media3.ui.PlayerView
import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.shared.BlazeSDK

/** Wraps a Media3 [PlayerView] bound to a [PlayerSession]. */
internal class PlayerViewHolder(layoutInflater: LayoutInflater) : PlayerController {

    private val binding: BlazeLayoutPlayerViewBinding

    private var playerModel: PlayerSession? = null

    init {
        val rootView: View = layoutInflater.inflate(R.layout.blaze_layout_player_view, null, false)
            ?: throw NullPointerException("rootView")
        // The layout's root must itself be a PlayerView, or this cast throws.
        val playerView = rootView as PlayerView
        binding = BlazeLayoutPlayerViewBinding(playerView, playerView)
    }

    override fun setListener(
        playerSession: PlayerSession,
    ) {
        try {
            // Passing the session that is already bound does nothing, so the view is not rebound
            // to the same player.
            if (playerModel == playerSession) return

            playerModel = playerSession
            binding.playerView.player = playerSession.player
        } catch (throwable: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
        }
    }

    override fun getView(): PlayerView? = binding.root

    override fun release() {
        // Clearing playerModel means that the next setListener call rebinds, even with the same
        // session.
        playerModel?.player?.release()
        playerModel = null
        binding.playerView.player = null
    }
}
