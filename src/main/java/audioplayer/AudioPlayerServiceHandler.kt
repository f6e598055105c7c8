/*
 * Drives an ExoPlayer and reports everything about it through one StateFlow of PlayerState.
 * Callers load an item or send PlayerAction values, and the player's own listener callbacks
 * publish Link, Ready, Buffering, Playing, Progress and Error states. The handler registers itself
 * as listener on construction. When playback starts, onIsPlayingChanged launches a Main-thread
 * loop that posts Progress every 500 ms; when it stops, stopProgressUpdate cancels that loop and
 * posts the final position.
 */
package audioplayer

import android.annotation.SuppressLint
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AudioPlayerServiceHandler(
    private val player: ExoPlayer
) : Player.Listener {

    private val _playerState = MutableStateFlow<PlayerState>(PlayerState.Idle)
    val state = _playerState.asStateFlow()

    init {
        player.addListener(this)
    }

    private val job: CompletableJob? = Job()

    private var progressJob: Job? = null


    /**
     * setMediaItem replaces whatever was loaded, and Link is published before prepare so it comes
     * ahead of the Buffering and Ready states that preparation triggers.
     */
    fun loadMediaItem(item: MediaItem) {
        player.setMediaItem(item)
        _playerState.value = PlayerState.Link(item.mediaId)
        player.prepare()
    }

    suspend fun onPlayerAction(action: PlayerAction) {
        when (action) {

            PlayerAction.Play -> {
                player.play()
            }

            PlayerAction.Pause -> {
                player.pause()
            }

            // Prepare toggles: when not playing it rewinds a finished item to 0 and plays, and
            // when playing it pauses. Both branches read the item at index 0, so an item must be
            // loaded first.
            PlayerAction.Prepare -> {
                if (!player.isPlaying) {
                    if (player.playbackState == Player.STATE_ENDED) {
                        player.seekTo(0L)
                    }
                    player.play()
                    _playerState.value = PlayerState.Playing(
                        true,
                        player.getMediaItemAt(0).mediaId
                    )
                } else {
                    player.pause()
                    stopProgressUpdate()
                }
            }

            // Stops playback but keeps the ExoPlayer instance and this listener registered.
            PlayerAction.Release -> {
                player.pause()
                stopProgressUpdate()
                player.stop()
            }

            is PlayerAction.UpdateProgress -> {
                // newProgress is a fraction of the duration: 0.25 of a 200,000 ms item seeks to
                // 50,000 ms.
                player.seekTo(
                    (player.duration * action.newProgress).toLong()
                )
            }

        }
    }

    // Publishes the current position every 500 ms until the calling coroutine is cancelled
    private suspend fun startProgressUpdate() = job.run {
        while (true) {
            delay(500L)
            // StateFlow drops a value equal to the current one, so identical Progress snapshots
            // are not re-emitted.
            _playerState.value =
                PlayerState.Progress(
                    player.currentPosition,
                    player.isPlaying,
                    player.getMediaItemAt(0).mediaId
                )
        }
    }

    private fun stopProgressUpdate() {
        job?.cancel()
        progressJob?.cancel()
        // StateFlow keeps only the latest value, so a slow collector may miss this Playing state
        // and see only the Progress set right after. Pausing through Prepare reaches here twice,
        // once directly and once through onIsPlayingChanged.
        _playerState.value = PlayerState.Playing(
            false,
            player.getMediaItemAt(0).mediaId
        )
        // The loop no longer runs, so the position where playback stopped is published once.
        _playerState.value =
            PlayerState.Progress(player.currentPosition, false, player.getMediaItemAt(0).mediaId)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            progressJob?.cancel()
            // Cancelling the previous loop first keeps at most one progress loop running, and the
            // Main dispatcher keeps player reads on the main thread.
            progressJob = GlobalScope.launch(Dispatchers.Main) {
                startProgressUpdate()
            }
        } else {
            stopProgressUpdate()
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onPlaybackStateChanged(playbackState: Int) {
        // IDLE and ENDED are not mapped, so the state stays whatever was last published.
        when (playbackState) {
            Player.STATE_BUFFERING -> _playerState.value = PlayerState.Buffering(player.currentPosition)
            Player.STATE_READY -> _playerState.value = PlayerState.Ready(player.duration)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        _playerState.value = PlayerState.Error(player.getMediaItemAt(0).mediaId)
    }

}
