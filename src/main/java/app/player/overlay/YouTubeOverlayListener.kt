/*
 * Fades a controls overlay view in and out as the YouTube player changes state. onStateChange
 * tracks whether playback is running (wasPlaying) and whether fading is allowed (isPlaying), then
 * shows the overlay or schedules hideRunnable. fadeControls runs a 300 ms alpha animation, and
 * FadeAnimatorListener switches visibility at its start or end. view.handler is null while the
 * view is detached, so nothing is posted then.
 */
package app.player.overlay

import android.animation.Animator
import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class YouTubeOverlayListener(val view: View) : YouTubePlayerListener {

    /**
     * Set by PLAYING and cleared by PAUSED or ENDED; it decides whether showing the overlay also
     * schedules an auto-hide.
     */
    private var wasPlaying = false
    /**
     * Set by PLAYING, PAUSED or VIDEO_CUED and cleared by UNSTARTED or BUFFERING; fadeControls
     * does nothing while it is false.
     */
    private var isPlaying = false
    private var controlsVisible = true

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {
    }

    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, value: PlayerConstants.PlaybackRate) {
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        when (state) {
            PlayerConstants.PlayerState.PLAYING -> wasPlaying = true
            PlayerConstants.PlayerState.PAUSED, PlayerConstants.PlayerState.ENDED -> wasPlaying = false
            else -> {}
        }
        // This runs after wasPlaying is updated. For example, ENDED clears wasPlaying first, so
        // the fade-in that follows cancels any hide instead of scheduling one.
        when (state) {
            PlayerConstants.PlayerState.PLAYING, PlayerConstants.PlayerState.PAUSED, PlayerConstants.PlayerState.VIDEO_CUED -> {
                isPlaying = true
                // While playing, hide the controls after a short delay
                if (state == PlayerConstants.PlayerState.PLAYING) {
                    view.handler?.postDelayed(hideRunnable, 3000L)
                } else {
                    // PAUSED or VIDEO_CUED cancels any pending hide, so the overlay stays as it
                    // is.
                    view.handler?.removeCallbacks(hideRunnable)
                }
            }
            PlayerConstants.PlayerState.UNKNOWN -> {
                fadeControls(1f)
            }
            PlayerConstants.PlayerState.ENDED -> {
                fadeControls(1f)
            }
            PlayerConstants.PlayerState.UNSTARTED, PlayerConstants.PlayerState.BUFFERING -> {
                // The fade-in comes before isPlaying is cleared, so it runs only if an earlier
                // state had set isPlaying.
                fadeControls(1f)
                isPlaying = false
            }
            else -> {}
        }
    }

    override fun onError(youTubePlayer: YouTubePlayer, value: PlayerConstants.PlayerError) {
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, value: Float) {
    }

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, value: PlayerConstants.PlaybackQuality) {
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, value: Float) {
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, value: Float) {
    }

    private fun fadeControls(targetAlpha: Float) {
        if (!isPlaying) return
        controlsVisible = targetAlpha != 0f
        // Showing while playing re-arms the 3 s auto-hide; hiding, or showing while not playing,
        // cancels the pending one.
        if (targetAlpha == 1f && wasPlaying) {
            view.handler?.postDelayed(hideRunnable, 3000L)
        } else {
            view.handler?.removeCallbacks(hideRunnable)
        }
        view.animate().alpha(targetAlpha).setDuration(300L).setListener(
            FadeAnimatorListener(
                targetAlpha,
                this
            )
        ).start()
    }

    class FadeAnimatorListener(
        private val targetAlpha: Float,
        private val overlay: YouTubeOverlayListener
    ) : Animator.AnimatorListener {
        /**
         * The view is made visible before fading in so the alpha change can be seen.
         */
        override fun onAnimationStart(animator: Animator) {
            if (targetAlpha == 1f) overlay.view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animator: Animator) {
            // The view leaves the layout only once it has fully faded out.
            if (targetAlpha == 0f) overlay.view.visibility = View.GONE
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * A single instance lets postDelayed and removeCallbacks refer to the same Runnable.
     */
    private val hideRunnable = Runnable {
        fadeControls(0f)
    }

}
