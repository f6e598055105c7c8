package app.player.overlay

import android.animation.Animator
import android.view.View
import youtube.player.listener.d

class YouTubeOverlayListener(val view: View) : d {

    private var wasPlaying = false
    private var isPlaying = false
    private var controlsVisible = true

    override fun a(youTubePlayer: el.f_2, videoId: String) {
    }

    override fun b(youTubePlayer: el.f_2) {
    }

    override fun c(youTubePlayer: el.f_2, value: el.b_2) {
    }

    override fun d(youTubePlayer: el.f_2) {
    }

    /**
     * wasPlaying is updated first because fadeControls reads it when deciding whether to schedule
     * the auto-hide.
     */
    override fun e(youTubePlayer: el.f_2, state: el.d) {
        when (state) {
            el.d.PLAYING -> wasPlaying = true
            el.d.PAUSED, el.d.ENDED -> wasPlaying = false
            else -> {}
        }
        when (state) {
            el.d.PLAYING, el.d.PAUSED, el.d.VIDEO_CUED -> {
                isPlaying = true
                // While playing, hide the controls after a short delay
                if (state == el.d.PLAYING) {
                    view.handler?.postDelayed(hideRunnable, 3000L)
                } else {
                    view.handler?.removeCallbacks(hideRunnable)
                }
            }
            el.d.UNKNOWN -> {
                fadeControls(1f)
            }
            el.d.ENDED -> {
                fadeControls(1f)
            }
            // The fade-in must run before isPlaying is cleared; fadeControls returns early when
            // isPlaying is false.
            el.d.UNSTARTED, el.d.BUFFERING -> {
                fadeControls(1f)
                isPlaying = false
            }
            else -> {}
        }
    }

    override fun f(youTubePlayer: el.f_2, value: el.c_2) {
    }

    override fun g(youTubePlayer: el.f_2, value: Float) {
    }

    override fun h(youTubePlayer: el.f_2, value: el.a_2) {
    }

    override fun i(youTubePlayer: el.f_2, value: Float) {
    }

    override fun j(youTubePlayer: el.f_2, value: Float) {
    }

    private fun fadeControls(targetAlpha: Float) {
        // Fades are ignored until a PLAYING, PAUSED or VIDEO_CUED state has been seen.
        if (!isPlaying) return
        controlsVisible = targetAlpha != 0f
        // Showing the controls during playback schedules them to hide again after 3 s; any other
        // case cancels a pending hide.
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

    /**
     * The view is made visible as a fade-in starts and removed from layout only once a fade-out
     * has finished.
     */
    class FadeAnimatorListener(
        private val targetAlpha: Float,
        private val overlay: YouTubeOverlayListener
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            if (targetAlpha == 1f) overlay.view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animator: Animator) {
            if (targetAlpha == 0f) overlay.view.visibility = View.GONE
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    private val hideRunnable = Runnable {
        fadeControls(0f)
    }

}
