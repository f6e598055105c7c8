/*
 * Renders a video as a hero item in one of three layouts chosen by heroVariant, each in a Box with
 * a video label layered over it. The image URL and alt text are read once and shared by all
 * branches, and the three config strings pass through unchanged. Every clickable part reports the
 * same video through onClick.
 */
package app.hero.items

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import app.football.model.HeroVariant
import app.football.model.Video
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import common.video.ui.VideoLabel
import common.video.ui.VideoLabelVariantB

@Composable
fun heroVideoItem(
    video: Video,
    heroVariant: HeroVariant,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: (Video) -> Unit,
) {
    val image = video.image
    // Because of the safe calls, a video without an image yields null for both the URL and the alt
    // text, and those nulls are passed on as they are.
    val heroImageUrl = image?.resolveImageUrl(WallpaperSize.LARGE)
    val alt = image?.alt
    // Any variant other than A, B or C falls to the empty else branch and emits nothing.
    when (heroVariant) {
        HeroVariant.A -> {
            Box {
                GenericHeroItem(
                    title = video.title,
                    label = video.mainCategory.name,
                    imageUrl = heroImageUrl,
                    alternateUrl = alt,
                    heroConfigContentDirection = heroConfigContentDirection,
                    heroConfigContentAlignment = heroConfigContentAlignment,
                    heroConfigFontSize = heroConfigFontSize,
                    onClick = { onClick(video) },
                )
                // It comes after the hero item in the Box, so it is drawn above it, and clicking
                // either one reports the same video.
                VideoLabel(onClick = { onClick(video) })
            }
        }

        HeroVariant.B -> {
            Box {
                HeroItemVariantB(
                    title = video.title,
                    label = video.mainCategory.name,
                    imageUrl = heroImageUrl,
                    imageAlt = alt,
                    heroConfigContentDirection = heroConfigContentDirection,
                    heroConfigContentAlignment = heroConfigContentAlignment,
                    heroConfigFontSize = heroConfigFontSize,
                    onClick = { onClick(video) },
                )
                // Variant B pairs its layout with the matching label variant rather than the
                // default label.
                VideoLabelVariantB(onClick = { onClick(video) })
            }
        }

        HeroVariant.C -> {
            Box {
                // The video category is passed here as the label.
                HeroItemVariantC(
                    title = video.title,
                    label = video.mainCategory.name,
                    image = heroImageUrl,
                    placeholder = alt,
                    heroConfigContentDirection = heroConfigContentDirection,
                    heroConfigContentAlignment = heroConfigContentAlignment,
                    heroConfigFontSize = heroConfigFontSize,
                    onClick = { onClick(video) },
                )
                VideoLabel(onClick = { onClick(video) })
            }
        }

        else -> {}
    }
}
