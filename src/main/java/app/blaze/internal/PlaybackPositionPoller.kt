package app.blaze.internal

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/**
 * Polls the current playback position every 10 ms and reports it.
 *
 * @property playerHolder The player holder managing the exoplayer.
 * @property mediaItemInfo Stories media item information.
 * @property onPositionChanged Callback for position updates.
 */
internal class PlaybackPositionPoller(
    private val playerHolder: PlayerSession,
    private val mediaItemInfo: PlayableItem,
    private val onPositionChanged: (progress: Long, duration: Long) -> Unit,
) {
    /**
     * Repeats polling while the coroutine is active.
     */
    suspend fun poll() {
        // Loops until the calling coroutine is cancelled; delay is where cancellation takes
        // effect.
        while (true) {
            // Negative duration means the player does not know it yet. The id check skips reports
            // while another item is current.
            if (playerHolder.player.duration >= 0 &&
                mediaItemInfo.itemId == playerHolder.player.currentMediaItem?.mediaId
            ) {
                onPositionChanged(
                    playerHolder.player.currentPosition,
                    playerHolder.player.duration,
                )
            }
            delay(10.milliseconds)
        }
    }
}
