/*
 * Seeks the owner's player to each progress value the seek bar reports.
 */
package app.youtube.ui

import app.progress.ProgressListener

class SeekBarListener( private val owner: YouTubePlayerUi): ProgressListener {
    override fun onProgress(progress: Float) {
        owner.youTubePlayer.seekTo(progress)
    }
}
