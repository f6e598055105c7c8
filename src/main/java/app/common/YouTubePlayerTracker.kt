/*
 * Player listener that records the latest video id, the current playback second, a playing flag
 * and an HTML5 player error in public fields, which callers read after the player reports events.
 */
package app.common

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class YouTubePlayerTracker : AbstractYouTubePlayerListener() {
    var isPlaying: Boolean = false
    var videoId: String? = null
    var playerType: PlayerConstants.PlayerError? = null
    var currentSecond: Float = 0F
    var isInitialized: Boolean = false

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        this.videoId = videoId
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        when (state) {
            // Only ENDED, PAUSED and PLAYING change isPlaying, so buffering and other states keep
            // the previous value.
            PlayerConstants.PlayerState.ENDED -> isPlaying = false
            PlayerConstants.PlayerState.PAUSED -> isPlaying = false
            PlayerConstants.PlayerState.PLAYING -> isPlaying = true
            else -> {
            }
        }
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        // Only the HTML_5_PLAYER error is stored, and any other error leaves playerType unchanged.
        if (error == PlayerConstants.PlayerError.HTML_5_PLAYER) {
            playerType = error
        }
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        currentSecond = second
    }
}
