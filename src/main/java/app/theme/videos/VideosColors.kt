package app.theme.videos

import androidx.compose.runtime.Composable

/**
 * Each getter reads a CompositionLocal, so call it only during composition.
 */
object VideosColors {
    val highLightItemVideo: HighLightItemVideoColors
        @Composable get() = LocalHighlightVideoItemColors.current
    val regularItemVideo: RegularItemVideoColors
        @Composable get() = LocalVideosItemColors.current
    val videosDetailColors: DetailVideoColors
        @Composable get() = LocalMakerDetailVideosColors.current
}

/** The regular video-card colours provided above, for callers outside a class. */
@Composable
fun getRegularItemVideo(): RegularItemVideoColors = VideosColors.regularItemVideo

/** The video-detail colours provided above, for callers outside a class. */
@Composable
fun getVideosDetailColors(): DetailVideoColors = VideosColors.videosDetailColors
