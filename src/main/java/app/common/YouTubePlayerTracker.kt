package app.common

import el.c_2
import el.d
import el.f_2
import youtube.player.listener.a_2

class YouTubePlayerTracker : a_2() {
    var isPlaying: Boolean = false
    var videoId: String? = null
    var playerType: c_2? = null
    var currentSecond: Float = 0F
    var isInitialized: Boolean = false

    override fun a(youTubePlayer: f_2, videoId: String) {
        this.videoId = videoId
    }

    /**
     * Any state other than ENDED, PAUSED or PLAYING leaves isPlaying unchanged.
     */
    override fun e(youTubePlayer: f_2, state: d) {
        when (state) {
            d.ENDED -> isPlaying = false
            d.PAUSED -> isPlaying = false
            d.PLAYING -> isPlaying = true
            else -> {
            }
        }
    }

    override fun f(youTubePlayer: f_2, error: c_2) {
        // Only HTML_5_PLAYER is stored; any other value leaves playerType as it was.
        if (error == c_2.HTML_5_PLAYER) {
            playerType = error
        }
    }

    override fun g(youTubePlayer: f_2, second: Float) {
        currentSecond = second
    }
}
