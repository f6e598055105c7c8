/*
 * Binds one video to a callback so it can run as a no-argument function.
 */
package app.video.detail

import app.football.model.Video

class VideoSelectionAction(private val onFullScreenVideo: (Video) -> Unit, private val video: Video) : () -> Unit {
    override fun invoke() {
        onFullScreenVideo.invoke(video)
    }
}
