package app.blaze.internal

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Job

/**
 * Holds an ExoPlayer together with the jobs and listeners attached to it.
 */
class PlayerSession(val player: ExoPlayer) {
  /**
   * The player is fixed for the session. Each job and listener starts null and is set on its own.
   */
  var primaryJob: Job? = null
  var primaryCallbacks: PlaybackStateListener? = null

  var secondaryJob: Job? = null
  var secondaryState: MediaItemTransitionListener? = null

  var bufferState: FirstFrameListener? = null
  var trackState: PlayerErrorListener? = null
  var errorState: MediaItemPlayingListener? = null
  var renderState: PlayWhenReadyListener? = null
}
