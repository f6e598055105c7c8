package app.youtube.ui

import android.view.View
import androidx.core.content.ContextCompat

class VideoClickStateListener(val view: YouTubePlayerUi) : fl.a_2() {

    /**
     * Called with a video id; setOnClickListener replaces the previous listener, so the button
     * always acts on the latest id.
     */
    override fun a(youTubePlayer: el.f_2, videoId: String) {
        view.youtubeButton.setOnClickListener(VideoClickListener(videoId, view, this))
    }

    /**
     * Only ENDED, PAUSED and PLAYING change isPlaying; any other state keeps the previous value.
     */
    override fun e(youTubePlayer: el.f_2, state: el.d) {
        when (state) {
            el.d.ENDED -> view.isPlaying = false
            el.d.PAUSED -> view.isPlaying = false
            el.d.PLAYING -> view.isPlaying = true
            else -> Unit
        }
        view.updatePlayPauseIcon(!view.isPlaying)

        with(view) {
            with(panel) {
                when (state) {
                    el.d.PLAYING,
                    el.d.PAUSED,
                    el.d.VIDEO_CUED -> {
                        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                        progressBar.visibility = View.GONE
                        // The play/pause button's visibility is touched only while controls are
                        // shown, so hidden controls stay hidden.
                        if (controlsVisible) playPauseButton.visibility = View.VISIBLE
                        updatePlayPauseIcon(state == el.d.PLAYING)
                    }
                    else -> {
                        // Every state except PLAYING, PAUSED and VIDEO_CUED shows the icon with
                        // false.
                        updatePlayPauseIcon(false)
                        when (state) {
                            el.d.BUFFERING -> {
                                progressBar.visibility = View.VISIBLE
                                setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                                // INVISIBLE rather than GONE keeps the button's layout space while
                                // the progress bar shows.
                                if (controlsVisible) playPauseButton.visibility = View.INVISIBLE
                                customActionLeftButton.visibility = View.GONE
                                customActionRightButton.visibility = View.GONE
                            }
                            el.d.UNSTARTED -> {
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
