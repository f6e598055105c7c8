/*
 * Draws a player summary card with a refresh icon, the team shield, name, main position, a photo
 * with a fade, and footer rows for age, height and weight. ComparatorCardPlayerDrawer reads
 * everything from one DetailPlayer, using its first squad entry as a fallback source. It passes
 * each footer value to TextFooterLineDescription as a ready-made string, with "--" standing in for
 * missing data. The card keeps no state of its own, and a tap anywhere on it simply calls
 * onRefreshClick.
 */
package comparator.ui.players

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import app.mapping7.DtoMapper
import app.ui.utils.IconUtils
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import imaging.resolveImageUrl
import app.football.model.WallpaperSize
import naming.resolveDisplayName
import ads.AppColors
import player.DetailPlayer
import unnamed.ColorHelper
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Values that are missing or fail to parse never throw out of this composable; the position and
 * the age are computed inside try blocks that fall back to an empty string.
 */
@Composable
fun ComparatorCardPlayerDrawer(
    modifier: Modifier = Modifier,
    player: DetailPlayer,
    backgroundColor: Color,
    onRefreshClick: () -> Unit
) {

    // The first squad entry supplies the shield URL, the fallback position and a fallback photo.
    // An empty list yields empty URLs and an empty position, so placeholders are shown instead.
    val player2 = player.squads

    // Modifier order matters here: backgroundColor fills the whole clipped card, then the 5dp
    // bottom padding insets the second background. This leaves a 5dp strip of backgroundColor
    // visible along the bottom edge. The click handler comes after the padding, so it covers the
    // inset area above that strip.
    Box(
        modifier = modifier
            .shadow(
                elevation = getObjectStyle().elevation.card(),
                shape = RoundedCornerShape(getObjectStyle().corners.card())
            )
            .clip(RoundedCornerShape(getObjectStyle().corners.card()))
            .heightIn(min = 240.dp)
            .background(backgroundColor)
            .padding(bottom = 5.dp)
            .background(AppColors.background())
            .clickable { onRefreshClick() }
    ) {

        // Both Box children start at the top, so this icon row overlaps the top of the content
        // column. Arrangement.End pushes the icon to the top-right corner.
        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(getSpacings().small),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // The icon is decoration only and has no click handler of its own; the refresh action
            // comes from the card-wide clickable.
            Icon(
                painter = painterResource(
                    id = IconUtils.getIconResourceId("refresh", getObjectStyle().iconTheme)
                ),
                contentDescription = "icon_refresh_player",
                modifier = Modifier.size(24.dp),
                tint = getColors().foreground().icon()
            )

        }
        // This column stacks the content block over the footer, with no spacing between them other
        // than each block's own padding.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // Content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = getSpacings().large,
                        top = getSpacings().small,
                        end = getSpacings().large,
                        bottom = 0.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Team logo
                ImageLoaderUtils.loadGifImage(
                    url = player2.firstOrNull()?.team?.getShieldLabel() ?: "",
                    modifier = Modifier.size(32.dp),
                    placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                    contentScale = ContentScale.Fit
                )
                // The extra-small gap separates the shield from the name, and the small gap below
                // the name separates it from the position line.
                Spacer(modifier = Modifier.height(getSpacings().extraSmall))

                // Player name
                val player1 = player.resolveDisplayName()

                // The name is limited to two lines and ellipsized after that, so a long name can
                // push the rows below it down by at most one extra line.
                Text(
                    text = player1,
                    style = getTypography().title,
                    color = ColorHelper.textColor(),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(getSpacings().small))
                // Main position

                val playerPositionName = try {
                    // The chain takes the first value that is neither null nor empty: the
                    // position's singularName, then the position name, then the role name. For
                    // example, an empty singularName with a position name of "Forward" yields
                    // "Forward". Any exception during the lookup gives an empty string.
                    player2.getOrNull(0)?.position?.singularName
                        .takeIf { !it.isNullOrEmpty() }
                        ?: player2.getOrNull(0)?.position?.name
                            .takeIf { !it.isNullOrEmpty() }
                        ?: player2.getOrNull(0)?.role?.name
                            .takeIf { !it.isNullOrEmpty() }
                    ?: ""
                } catch (e: Exception) {
                    ""
                }
                // Locale.ROOT keeps the uppercasing the same whatever the device language is.
                Text(
                    text = playerPositionName.uppercase(Locale.ROOT),
                    style = getTypography().overline,
                    color = getColors().foreground().subtitle(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start
                )

                // Player image
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomEnd
                )
                {
                    // The photo comes from the player's own image if its URL is non-empty, then
                    // from the first squad entry's image, and last from that entry's imageMainUrl.
                    // If none of these is available, the URL is an empty string.
                    val imageUrl = when {
                        player.image.url.isNotEmpty() -> player.image.resolveImageUrl(
                            WallpaperSize.SMALL)
                        // Calling first() is safe here because the condition already confirmed
                        // that a first entry exists and has a non-empty image URL.
                        !player2.firstOrNull()?.image?.url.isNullOrEmpty() -> player2.first().image.resolveImageUrl(
                            WallpaperSize.SMALL
                        )
                        else -> player2.firstOrNull()?.imageMainUrl ?: ""
                    }
                    // The top padding is applied before the size, so the layout is the medium
                    // spacing plus 143dp tall, and the image fills the lower 143dp. Crop fills the
                    // frame without distortion.
                    ImageLoaderUtils.loadGifImage(
                        url = imageUrl,
                        modifier = Modifier
                            .padding(top = getSpacings().medium)
                            .width(107.dp)
                            .height(143.dp)
                            .aspectRatio(0.75f)
                            .align(Alignment.BottomEnd),
                        placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                        contentScale = ContentScale.Crop
                    )
                    // The parent Box's BottomEnd alignment puts this 107x143dp overlay exactly
                    // over the photo. The top 60% stays clear, and below that the photo fades into
                    // the card background.
                    Box(
                        modifier = Modifier
                            .width(107.dp)
                            .height(143.dp)
                            .background(
                                brush = Brush.verticalGradient(
                                    0.6f to Color.Transparent,
                                    1.0f to AppColors.background() // color opaco at bottom
                                )
                            )
                    )


                }
            }

            // Footer
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(getSpacings().small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The age is the number of whole years between birthDate, read as yyyy-MM-dd, and
                // today. An empty date skips parsing, and a parse error is caught, which gives an
                // empty string. Both an empty string and "0" are shown as "--", so a birth date
                // less than a year ago also shows "--".
                TextFooterLineDescription(
                    description = R.string.age,
                    value = try {
                          if(player.birthDate != "")     java.time.Period
                              .between(
                                  LocalDate.parse(
                                      player.birthDate, DateTimeFormatter.ofPattern("yyyy-MM-dd") ),
                                  LocalDate.now()
                              ).years.toString() else ""
                    } catch (e: Throwable) {
                        ""
                    }.takeIf { it != "0" && it.isNotEmpty() } ?: "--"
                )
                // The height text is shown with the metres label unless DtoMapper.formatPercent
                // returns "0" or an empty string, in which case "--" is shown. The formatter is
                // called up to three times on each recomposition.
                TextFooterLineDescription(
                    description = R.string.height,
                    value = if(DtoMapper.formatPercent(player.height) != "0" && DtoMapper.formatPercent(player.height).isNotEmpty()) "${DtoMapper.formatPercent(player.height)} ${stringResource(R.string.metres)}" else "--"
                )
                // The weight uses the same rule with formatNumber and the kilograms label. Passing
                // divider = false leaves no rule under the last row.
                TextFooterLineDescription(
                    description = R.string.weight,
                    value = if(DtoMapper.formatNumber(player.weight,false,3) != "0" && DtoMapper.formatNumber(player.weight,false,3).isNotEmpty()) "${DtoMapper.formatNumber(player.weight,false,3)} ${stringResource(R.string.kilograms)}" else "--",
                    divider = false
                )
            }
        }


    }
}
/**
 * Renders one label/value row, with an optional divider line underneath it.
 */
@Composable
fun TextFooterLineDescription(
    @StringRes description: Int,
    value: String,
    divider: Boolean = true
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Every row is fixed at 19dp tall. Because the value text has weight(1f), it takes all the
        // width the label leaves, so SpaceEvenly has no spare space to spread.
        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(19.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label keeps its natural width on a single line.
            Text(
                text = stringResource(description),
                modifier = Modifier,
                color = getColors().text.secondary,
                style = getTypography().label,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The value is right-aligned within its weighted area, sits at least 8dp from the
            // label, and is ellipsized if it does not fit on one line.
            Text(
                text = value,
                color = ColorHelper.textColor(),
                style = getTypography().body,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(start = 8.dp),
            )
        }
        // The divider is drawn by default; only callers that pass false, like the weight row,
        // leave it out.
        if (divider) {
            // The vertical padding adds extra-small space above and below the 1dp line.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = getSpacings().extraSmall),
                thickness = 1.dp,
                color = DividerDefaults.color
            )
        }
    }

}
