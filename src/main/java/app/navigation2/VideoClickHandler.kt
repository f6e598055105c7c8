/*
 * A click callback that opens a video's destination through AppNavigation, using its id.
 */
package app.navigation2

import app.football.model.Video

class VideoClickHandler(val controller: androidx.navigation.NavController) :
    kotlin.jvm.functions.Function1<Video, kotlin.Unit> {
    override fun invoke(video: Video) {
        val videoId = video.id
        // A video with an empty id is ignored, so no navigation is attempted.
        if ((videoId.length > 0)) {
            app.navigation4.AppNavigation.navigateToVideo(
                navController = controller,
                videoId = videoId
            )
        }
    }
}
