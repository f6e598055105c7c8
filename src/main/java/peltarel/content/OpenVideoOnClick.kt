/*
 * Click handler that navigates to the video screen for the tapped video's id. It does nothing when
 * no NavController was given.
 */
package peltarel.content

import androidx.navigation.NavController
import app.football.model.Video
import app.navigation4.AppNavigation

class OpenVideoOnClick(
    private val navController: NavController?,
) : (Video) -> Unit {
    override fun invoke(video: Video) {
        navController?.let { controller ->
            AppNavigation.navigateToVideo(
                navController = controller,
                videoId = video.id,
            )
        }
    }
}
