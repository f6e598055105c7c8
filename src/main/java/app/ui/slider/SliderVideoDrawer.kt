/*
 * Renders one video as a slider card, picking the composable by sliderVariant. Variant A draws
 * SliderItemVariantA with a VideoLabel, variant B draws SliderItem with a VideoLabelVariantB, and
 * any other variant draws nothing. On both cards, tapping the card or its label reports the same
 * video through onClick.
 */
package app.ui.slider

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.football.model.Video
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.slider2.SliderApp
import app.slider2.SliderItem
import app.slider2.SliderItemVariantA
import common.video.ui.VideoLabel
import common.video.ui.VideoLabelVariantB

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
    // A null image leaves both the image URL and its alt text null on either card.
    val image = video.image

    when (sliderVariant) {
        // The page index and the selected index decide whether the card shows as selected.
        SliderApp.A -> Box {
            SliderItemVariantA(
                title = video.title,
                overline = category.name,
                isExclusive = video.exclusiveContent,
                imageUrl = image?.resolveImageUrl(WallpaperSize.LARGE),
                imageAlt = image?.alt,
                modifier = modifier,
                index = width,
                selectedIndex = height,
                content = {
                    VideoLabel(onClick = {
                        onClick(video)
                    })
                },
                onClick = {
                    onClick(video)
                }
            )
        }

        SliderApp.B -> Box {
            // The width and height parameters fill the card's two id slots in the same order in
            // which variant A passes them as index and selectedIndex.
            SliderItem(
                title = video.title,
                subtitle = category.name,
                exclusive = video.exclusiveContent,
                imageUrl = image?.resolveImageUrl(WallpaperSize.LARGE),
                imageDescription = image?.alt,
                modifier = modifier,
                firstId = width,
                secondId = height,
                trailing = {
                    VideoLabelVariantB(onClick = {
                        onClick(video)
                    })
                },
                onClick = {
                    onClick(video)
                }
            )
        }

        else -> {}
    }
}
