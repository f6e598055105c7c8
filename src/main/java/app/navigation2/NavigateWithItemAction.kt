/*
 * A video click handler that navigates to the video destination through AppNavigation, passing
 * only the clicked video's id.
 */
package app.navigation2

import androidx.navigation.NavController
import app.football.model.Video
import app.navigation4.AppNavigation

class NavigateWithItemAction(
    private val navController: NavController,
) : (Video) -> Unit {
    override fun invoke(video: Video) {
        AppNavigation.navigateToVideo(
            navController,
            video.id,
        )
    }
}
