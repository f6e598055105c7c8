/*
 * Navigates to the video screen for a clicked video by its id, unless the controller is null.
 */
package app.module

import androidx.navigation.NavController
import app.football.model.Video
import app.navigation4.AppNavigation

class ResultNavigation(
    private val controller: NavController?
) : (Video) -> Unit {
    override fun invoke(video: Video) {
        controller?.let { AppNavigation.navigateToVideo(it, video.id) }
    }
}
