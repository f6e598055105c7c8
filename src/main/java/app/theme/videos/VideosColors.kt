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
