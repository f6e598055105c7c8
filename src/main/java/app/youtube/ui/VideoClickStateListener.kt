/*
 * Keeps a YouTubePlayerUi in step with player events. Each new video id rebinds the YouTube button
 * to that id. Each state change updates the view's isPlaying flag and the play/pause icon, then
 * sets the panel's spinner and button visibility.
 */
package app.youtube.ui

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import android.view.View
import androidx.core.content.ContextCompat

class VideoClickStateListener(val view: YouTubePlayerUi) : AbstractYouTubePlayerListener() {

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        // Each video id replaces the previous click listener, so the button acts on the latest id.
        // This listener is passed along too.
        view.youtubeButton.setOnClickListener(VideoClickListener(videoId, view, this))
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        // Only ENDED, PAUSED and PLAYING change isPlaying. Buffering, cueing and other states keep
        // the previous value.
        when (state) {
            PlayerConstants.PlayerState.ENDED -> view.isPlaying = false
            PlayerConstants.PlayerState.PAUSED -> view.isPlaying = false
            PlayerConstants.PlayerState.PLAYING -> view.isPlaying = true
            else -> Unit
        }
        view.updatePlayPauseIcon(!view.isPlaying)

        with(view) {
            with(panel) {
                when (state) {
                    PlayerConstants.PlayerState.PLAYING,
                    PlayerConstants.PlayerState.PAUSED,
                    PlayerConstants.PlayerState.VIDEO_CUED -> {
                        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                        progressBar.visibility = View.GONE
                        // The play/pause button's visibility is only touched while controls are
                        // visible, so hidden controls stay hidden.
                        if (controlsVisible) playPauseButton.visibility = View.VISIBLE
                        updatePlayPauseIcon(state == PlayerConstants.PlayerState.PLAYING)
                    }
                    else -> {
                        updatePlayPauseIcon(false)
                        when (state) {
                            // While buffering, the spinner shows and the play/pause button keeps
                            // its space but is invisible. Both custom action buttons are removed.
                            PlayerConstants.PlayerState.BUFFERING -> {
                                progressBar.visibility = View.VISIBLE
                                setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                                if (controlsVisible) playPauseButton.visibility = View.INVISIBLE
                                customActionLeftButton.visibility = View.GONE
                                customActionRightButton.visibility = View.GONE
                            }
                            PlayerConstants.PlayerState.UNSTARTED -> {
                                progressBar.visibility = View.GONE
                                if (controlsVisible) playPauseButton.visibility = View.VISIBLE
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
