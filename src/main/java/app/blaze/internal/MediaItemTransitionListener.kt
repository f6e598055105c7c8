package app.blaze.internal

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.ixsafen.blazesdk.shared.BlazeSDK

internal class MediaItemTransitionListener(
    private val mediaIdHolder: PlayableItem,
    private val playerHolder: PlayerSession,
    private val onItemChanged: ItemChangeCallback,
) : Player.Listener {

    /**
     * Dispatches playback-transition reasons to listeners
     *
     * @param mediaItem The MediaItem to play, or null if there are no items.
     * @param reason   The reason for the item transition,
     *                 one of {@link #MEDIA_ITEM_TRANSITION_REASON_AUTO}, {@link #MEDIA_ITEM_TRANSITION_REASON_REPEAT},
     *                 {@link #MEDIA_ITEM_TRANSITION_REASON_SEEK}, {@link #MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED} or
     *                 {@link #MEDIA_ITEM_TRANSITION_REASON_ILLEGAL_FALLBACK}
     */
    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        @Player.MediaItemTransitionReason reason: Int,
    ) {
        super.onMediaItemTransition(mediaItem, reason)

        // Transitions for any item other than the one this listener tracks are ignored.
        if (mediaIdHolder.id != playerHolder.player.currentMediaItem?.mediaId) return

        try {
            // Reason codes that match no PlaybackChangeReason are dropped without a callback.
            PlaybackChangeReason.values().firstOrNull { it.code == reason }?.let {
                onItemChanged(it)
            }
        } catch (t: Throwable) {
            // Callback failures go to the global catcher instead of escaping into the player's
            // listener dispatch.
            BlazeSDK.globalThrowableCatcher(t, null)
        }
    }
}
