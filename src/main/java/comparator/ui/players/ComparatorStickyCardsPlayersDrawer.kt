/*
 * Draws a two-column comparison header, with one card for each of two players laid out as mirror
 * images: the first reads shield, name, photo and the second reads photo, name, shield. Shield,
 * display name and photo URL are resolved for each player up front, and each falls back to an
 * empty string when its source is null. Each card sits above a 2dp colored underline. The whole
 * strip is framed between two 1dp theme dividers.
 */
package comparator.ui.players

import app.stats2.dividerColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.navigation4.hexToColor
import app.navigation4.resolveImageUrl
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import player.DetailPlayer
import ui.match.resolveDisplayName
import ui.theme.colors as themeColors
import ui.theme.spacings
import ui.theme.typography

/**
 * Either player may be null, and that side then renders with empty text and URLs. `colors` holds
 * hex strings for the first and second player's underline, in that order.
 */
@Composable
 fun ComparatorStickyCardsPlayersDrawer(
    firstPlayer: DetailPlayer?,
    secondPlayer: DetailPlayer?,
    colors: Pair<String, String>
) {
    // Only the first squad is consulted, and a null or empty squads list gives a null squad, so
    // the shield and the squad image fallbacks are skipped.
    val squadFirstD = firstPlayer?.squads?.firstOrNull()
    val shieldD: String = squadFirstD?.team?.shieldLabel ?: ""
    // resolveDisplayName is called only when a player is present; otherwise the name is an empty
    // string.
    val nameD: String = firstPlayer?.let { resolveDisplayName(it) } ?: ""

    // Player image first, then the first squad's image, then the squad's main image URL
    val imageUrlD = firstPlayer?.image
        ?.takeIf { !it.url.isNullOrEmpty() }
        ?.let { resolveImageUrl(it, WallpaperSize.SMALL) }
        ?: squadFirstD?.image?.takeIf { !it.url.isNullOrEmpty() }
            ?.let { resolveImageUrl(firstPlayer!!.squads!!.first().image!!, WallpaperSize.SMALL) }
        ?: squadFirstD?.imageMainUrl ?: ""

    // Mirrors the first player's resolution exactly, using the second player's data.
    val squadFirstE = secondPlayer?.squads?.firstOrNull()
    val shieldE: String = squadFirstE?.team?.shieldLabel ?: ""
    val nameE: String = secondPlayer?.let { resolveDisplayName(it) } ?: ""

    // As with the first player, an image is used only when its url is neither null nor empty, and
    // both image sources are requested at WallpaperSize.SMALL.
    val imageUrlE = secondPlayer?.image
        ?.takeIf { !it.url.isNullOrEmpty() }
        ?.let { resolveImageUrl(it, WallpaperSize.SMALL) }
        ?: squadFirstE?.image?.takeIf { !it.url.isNullOrEmpty() }
            ?.let { resolveImageUrl(secondPlayer!!.squads!!.first().image!!, WallpaperSize.SMALL) }
        ?: squadFirstE?.imageMainUrl ?: ""

    Column {
        // The top 1dp divider separates this header from the content above it.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = dividerColor()
        )

        // Bottom padding is zero so the colored underlines sit directly on the closing divider.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(themeColors.surfaces().primary())
                .padding(
                    start = spacings.extraSmall,
                    top = spacings.extraSmall,
                    end = spacings.extraSmall,
                    bottom = 0.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both cards carry weight(1f), so they split the width left after the extraSmall gap
            // evenly.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The start padding is small and the end padding medium, mirroring the second
                    // card's padding so the two rows are symmetric around the center gap.
                    Row(
                        modifier = Modifier.padding(
                            start = spacings.spacingSmall,
                            top = spacings.spacingXSmall,
                            end = spacings.spacingMedium,
                            bottom = spacings.spacingMedium
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The shield has a fixed size, and the theme shield placeholder is passed
                        // for the loader to use.
                        ImageLoaderUtils.loadGifImage(
                            url = shieldD,
                            modifier = Modifier.size(spacings.shieldSize),
                            contentScale = ContentScale.Fit,
                            placeholder = PlaceholderUtils.placeholderShieldByTheme
                        )
                        Spacer(modifier = Modifier.width(spacings.spacingSmall))
                        // weight(1f) lets the name take whatever width the fixed-size shield and
                        // photo leave. A long name is cut to one line with an ellipsis, and
                        // TextAlign.End pushes it toward the photo.
                        Text(
                            text = nameD,
                            modifier = Modifier
                                .weight(1f),
                            color = playerNameColor(),
                            style = typography.label,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        Spacer(modifier = Modifier.width(spacings.spacingMedium))

                        // RoundedCornerShape(100) is a percentage, so the square logoSize box
                        // becomes a circle. The clip comes before background so the fill stays
                        // inside the circle.
                        ImageLoaderUtils.loadGifImage(
                            url = imageUrlD,
                            modifier = Modifier
                                .size(spacings.logoSize)
                                .clip(RoundedCornerShape(100))
                                .background(playerImageBackgroundColor()),
                            contentScale = ContentScale.Fit,
                            placeholder = PlaceholderUtils.placeholderPlayerByTheme
                        )
                    }

                    // hexToColor may return null, for example on a string it cannot parse, and the
                    // theme's first-player line color is then used.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 2.dp,
                        color = hexToColor(colors.first)
                            ?: (themeColors.comparator().firstPlayer.line)
                    )
                }

                // This gap is the only space between the two cards.
                Spacer(modifier = Modifier.width(spacings.extraSmall))

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Padding mirrors the first card, with medium toward the center and small
                    // toward the outer edge.
                    Row(
                        modifier = Modifier.padding(
                            start = spacings.spacingMedium,
                            top = spacings.spacingXSmall,
                            end = spacings.spacingSmall,
                            bottom = spacings.spacingMedium
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This leading spacer and the trailing one at the row's end have no
                        // counterpart in the first card's row, so the second row's content is
                        // inset further.
                        Spacer(modifier = Modifier.width(spacings.spacingMedium))

                        ImageLoaderUtils.loadGifImage(
                            url = imageUrlE,
                            modifier = Modifier
                                .size(spacings.logoSize)
                                .clip(RoundedCornerShape(100))
                                .background(playerImageBackgroundColor()),
                            contentScale = ContentScale.Fit,
                            placeholder = PlaceholderUtils.placeholderPlayerByTheme
                        )

                        Spacer(modifier = Modifier.width(spacings.spacingMedium))

                        // TextAlign.Start keeps the name next to the photo on its left, the mirror
                        // of the first card's end-aligned name.
                        Text(
                            text = nameE,
                            modifier = Modifier
                                .weight(1f),
                            color = playerNameColor(),
                            style = typography.label,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        Spacer(modifier = Modifier.width(spacings.spacingSmall))

                        // The second player's shield sits at the outer edge, opposite the first
                        // card's shield placement.
                        ImageLoaderUtils.loadGifImage(
                            url = shieldE,
                            modifier = Modifier.size(spacings.shieldSize),
                            contentScale = ContentScale.Fit,
                            placeholder = PlaceholderUtils.placeholderShieldByTheme
                        )

                        Spacer(modifier = Modifier.width(spacings.spacingSmall))
                    }
                    // Like the first underline, this falls back to the theme's second-player line
                    // color when the hex string yields no color.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 2.dp,
                        color = hexToColor(colors.second)
                            ?: themeColors.comparator().secondPlayer.line
                    )
                }
            }
        }

        // The bottom 1dp divider closes the strip beneath both colored underlines.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = dividerColor()
        )
    }
}
