package app.ui.slider

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.football.model.Video
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.slider2.SliderApp
import app.slider2.SliderItem
import app.slider2.SliderItemVariantB
import common.video.ui.VideoLabel
import common.video.ui.VideoLabelVariantB

/**
 * The play or arrow label and the item itself both call onClick with the same video, so either tap
 * has the same effect.
 */
@Composable
fun SliderVideoDrawer(
    video: Video,
    modifier: Modifier,
    sliderVariant: SliderApp,
    width: Int,
    height: Int,
    onClick: (Video) -> Unit,
) {
    val category = video.mainCategory
    // Image may be null; then the image URL and its description are both passed as null instead of
    // being resolved.
    val image = video.image

    // Any slider variant other than A or B draws nothing.
    when (sliderVariant) {
        // Variant A gets no width or height, so its size comes only from the modifier and
        // SliderItem.
        SliderApp.A -> Box {
            SliderItem(
                title = video.title,
                label = category.name,
                isExclusive = video.exclusiveContent,
                imageUrl = image?.let { resolveImageUrl(it, WallpaperSize.LARGE) },
                imageDescription = image?.alt,
                modifier = modifier,
                tags = video.tags,
                preBox = {
                    VideoLabel(onArrowClick = {
                        onClick(video)
                    })
                },
                onSliderClick = {
                    onClick(video)
                }
            )
        }

        SliderApp.B -> Box {
            SliderItemVariantB(
                title = video.title,
                label = category.name,
                isExclusive = video.exclusiveContent,
                imageUrl = image?.let { resolveImageUrl(it, WallpaperSize.LARGE) },
                imageDescription = image?.alt,
                voteLabel = "",
                modifier = modifier,
                width = width,
                height = height,
                tags = video.tags,
                preBox = {
                    VideoLabelVariantB(onPlayClick = {
                        onClick(video)
                    })
                },
                onSliderClick = {
                    onClick(video)
                }
            )
        }

        else -> {}
    }
}
