/*
 * Renders a lineup's bench panel: a substitutes heading, home and away substitutes side by side,
 * then a coach heading with each team's entries whose shirtNumber is 0. ShowSubstitutes builds the
 * whole panel. It passes both team lists to SubstitutesDrawer, which pairs substitutes by list
 * index, and to the two RowPlayerCoaches functions, which filter by shirt number. Home rows are
 * start-aligned with the circle before the name, and away rows mirror them end-aligned. A
 * playerDisplayType of exactly "image" shows a player photo, and any other value shows the shirt
 * number inside the circle. A tapped row passes player.id to onPlayerClick, but only when
 * player.isClickable is true.
 */
package app.lineups2

import ads.AppColors
import unnamed.ColorHelper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import com.weldaria.maker.common.R
import torlatro.Lineup
import torlatro.LineupItem
import ui.theme.AppTheme
import ui.theme.colors
import ui.theme.typography
import kotlin.math.max

/**
 * Emits one row plus divider for every item whose shirtNumber is 0 and skips all others, so an
 * empty list or one with no zero numbers emits nothing. The away layout puts the name first and
 * the avatar last, pushed right by Arrangement.End and the end padding, mirroring
 * RowPlayerCoachesHomeTeam.
 */
@Composable
fun RowPlayerCoachesAwayTeam(
    playerDisplayType: String,
    lineupTeam: List<LineupItem>,
    onPlayerClick: (String) -> Unit

) {
    // Items are emitted straight into the caller's scope, so the caller's Column stacks them
    // vertically in list order.
    lineupTeam.forEach { lineupItem ->
        if (lineupItem.shirtNumber == 0) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(end = 20.dp)
                    .clickable(enabled = lineupItem.player.isClickable) { onPlayerClick(lineupItem.player.id) },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = lineupItem.player.nickname,
                    color = ColorHelper.textColor(),
                    style = typography.bodyMedium,
                    modifier = Modifier.padding(end = 12.dp),
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Any value other than "image", including an empty string, leaves only the name in
                // the row, with no avatar circle.
                if (playerDisplayType == "image") {
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(AppColors.cardBackground()),
                        contentAlignment = Alignment.Center
                    ) {
                        val image = lineupItem.player.image
                        val imgUrl = lineupItem.player.imageMainUrl
                        // The image field wins when it is non-null and has a non-empty url,
                        // resolved at WallpaperSize.SMALL; otherwise imageMainUrl is used as is.
                        // Example: image null and imageMainUrl "a" loads "a".
                        val imageUrl = if (image != null && !image.url.isNullOrEmpty()) {
                            image.resolveImageUrl(WallpaperSize.SMALL)
                        } else {
                            imgUrl
                        }
                        ImageLoaderUtils.loadGifImage(
                            imageUrl,
                            modifier = if (imgUrl.isNotEmpty()) {
                                Modifier.size(40.dp)
                            } else {
                                Modifier
                                    .size(40.dp)
                                    .padding(top = 8.dp)
                            },
                            contentScale = if (imgUrl.isNotEmpty()) ContentScale.Crop else ContentScale.Fit,
                            placeholder = PlaceholderUtils.placeholderPlayerByTheme
                        )
                    }
                }
            }
            // The divider sits inside the shirtNumber check, so filtered-out items add no divider
            // either.
            Divider(color = colors.onBackground.divider)
        }
    }
}

/**
 * Home-side twin of RowPlayerCoachesAwayTeam with the same filter and image rules. The row is
 * start-aligned with start padding, and the avatar comes before the name.
 */
@Composable
fun RowPlayerCoachesHomeTeam(
    playerDisplayType: String,
    lineupTeam: List<LineupItem>,
    onPlayerClick: (String) -> Unit
) {
    lineupTeam.forEach { lineupItem ->
        if (lineupItem.shirtNumber == 0) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(start = 20.dp)
                    .clickable(enabled = lineupItem.player.isClickable) { onPlayerClick(lineupItem.player.id) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The avatar is placed before the Text so it sits at the row's start edge for the
                // home side.
                if (playerDisplayType == "image") {
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(AppColors.cardBackground()),
                        contentAlignment = Alignment.Center
                    ) {
                        val imgUrl = lineupItem.player.imageMainUrl
                        val image = lineupItem.player.image
                        val imageUrl = if (image != null && !image.url.isNullOrEmpty()) {
                            image.resolveImageUrl(WallpaperSize.SMALL)
                        } else {
                            imgUrl
                        }
                        ImageLoaderUtils.loadGifImage(
                            imageUrl,
                            modifier = if (imgUrl.isNotEmpty()) {
                                Modifier.size(40.dp)
                            } else {
                                Modifier
                                    .size(40.dp)
                                    .padding(top = 8.dp)
                            },
                            contentScale = if (imgUrl.isNotEmpty()) ContentScale.Crop else ContentScale.Fit,
                            placeholder = PlaceholderUtils.placeholderPlayerByTheme
                        )
                    }
                }
                Text(
                    text = lineupItem.player.nickname,
                    color = ColorHelper.textColor(),
                    style = typography.bodyMedium,
                    modifier = Modifier.padding(start = 12.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Divider(color = colors.onBackground.divider)
        }
    }
}

/**
 * Draws exactly one substitute row with no filtering of its own; SubstitutesDrawer decides which
 * items reach it. The row is end-aligned: optional number label, name, then the 40dp circle at the
 * far right.
 */
@Composable
fun RowPlayerSubstituteAwayTeam(
    playerDisplayType: String,
    player: LineupItem,
    onPlayerClick: (String) -> Unit
) {
    // Computed once and used by both the label branch and the circle branch, so the two always
    // agree.
    val isPlayerImageType = playerDisplayType == "image"
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(end = 20.dp)
            .clickable(
                enabled = player.player.isClickable,
                onClick = { onPlayerClick(player.player.id) }
            ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In image mode the circle holds a photo, so the shirt number appears here as a small
        // label. In other modes the circle shows the number instead, so the number is drawn once
        // either way.
        if (isPlayerImageType) {
            Text(
                text = player.shirtNumber.toString(),
                color = ColorHelper.textColor(),
                style = typography.labelMedium,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
        Text(
            text = player.player.nickname,
            color = ColorHelper.textColor(),
            style = typography.bodyMedium,
            textAlign = TextAlign.End,
            modifier = Modifier.padding(start = 8.dp, end = 12.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The circle is always drawn, unlike the coach rows. Its background uses
        // onTertiary.fieldContainer, whereas the coach avatars use AppColors.cardBackground().
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(colors.onTertiary.fieldContainer),
            contentAlignment = Alignment.Center
        ) {
            if (isPlayerImageType) {
                val imgUrl = player.player.imageMainUrl
                val image = player.player.image
                val imageUrl = if (image != null && !image.url.isNullOrEmpty()) {
                    image.resolveImageUrl(WallpaperSize.SMALL)
                } else {
                    imgUrl
                }
                // Same source choice as the coach rows: prefer image resolved at SMALL, else
                // imageMainUrl. Crop versus Fit and the extra top padding depend only on
                // imageMainUrl being non-empty.
                ImageLoaderUtils.loadGifImage(
                    imageUrl,
                    modifier = if (imgUrl.isNotEmpty()) {
                        Modifier.size(40.dp)
                    } else {
                        Modifier.size(40.dp).padding(top = 8.dp)
                    },
                    contentScale = if (imgUrl.isNotEmpty()) ContentScale.Crop else ContentScale.Fit,
                    placeholder = PlaceholderUtils.placeholderPlayerByTheme
                )
            } else {
                // The fixed 40dp width with centered alignment keeps the number centered in the
                // 40dp circle. A number too wide for one line is ellipsized.
                Text(
                    text = player.shirtNumber.toString(),
                    color = colors.onTertiary.fieldText,
                    style = typography.titleMedium,
                    modifier = Modifier.width(40.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Home-side mirror of RowPlayerSubstituteAwayTeam: circle first at the start edge, then the
 * optional number label, then the name, with start padding instead of end.
 */
@Composable
fun RowPlayerSubstituteHomeTeam(
    playerDisplayType: String,
    player: LineupItem,
    onPlayerClick: (String) -> Unit
) {
    val isPlayerImageType = playerDisplayType == "image"
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(start = 20.dp)
            .clickable(
                enabled = player.player.isClickable,
                onClick = { onPlayerClick(player.player.id) }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(colors.onTertiary.fieldContainer),
            contentAlignment = Alignment.Center
        ) {
            if (isPlayerImageType) {
                val imgUrl = player.player.imageMainUrl
                val image = player.player.image
                val imageUrl = if (image != null && !image.url.isNullOrEmpty()) {
                    image.resolveImageUrl(WallpaperSize.SMALL)
                } else {
                    imgUrl
                }
                ImageLoaderUtils.loadGifImage(
                    imageUrl,
                    modifier = if (imgUrl.isNotEmpty()) {
                        Modifier.size(40.dp)
                    } else {
                        Modifier.size(40.dp).padding(top = 8.dp)
                    },
                    contentScale = if (imgUrl.isNotEmpty()) ContentScale.Crop else ContentScale.Fit,
                    placeholder = PlaceholderUtils.placeholderPlayerByTheme
                )
            } else {
                Text(
                    text = player.shirtNumber.toString(),
                    color = colors.onTertiary.fieldText,
                    style = typography.titleMedium,
                    modifier = Modifier.width(40.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // This label follows the circle in image mode only, for the same reason as on the away
        // side: the number is never shown twice.
        if (isPlayerImageType) {
            Text(
                text = player.shirtNumber.toString(),
                color = ColorHelper.textColor(),
                style = typography.labelMedium,
                modifier = Modifier.padding(start = 12.dp)
            )
        }
        Text(
            text = player.player.nickname,
            color = ColorHelper.textColor(),
            style = typography.bodyMedium,
            modifier = Modifier.padding(start = 12.dp, end = 8.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Top-level panel for a Lineup. Its vertical order is: substitutes heading, substitute pairs,
 * coach heading, then the two coach columns. The same playerDisplayType and click callback are
 * forwarded to every row builder.
 */
@Composable
fun ShowSubstitutes(
    lineup: Lineup,
    onPlayerClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background.surface),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.substitutes),
            color = ColorHelper.textColor(),
            style = typography.titleMedium,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 17.dp)
        )

        // Both full team lists are passed. Starters and zero shirt numbers are filtered inside
        // SubstitutesDrawer, not here.
        SubstitutesDrawer(lineup.playerDisplayType, lineup.homeTeam, lineup.awayTeam, onPlayerClick)

        Text(
            text = stringResource(R.string.coachs),
            color = ColorHelper.textColor(),
            style = typography.titleMedium,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 17.dp)
        )

        // The two coach columns each get weight 1f, so they split the row width equally no matter
        // how many entries each side has. An empty side still keeps its half.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) decides the column's share; fillMaxWidth then fills only that share.
            Column(modifier = Modifier.fillMaxWidth().weight(1f), verticalArrangement = Arrangement.Top) {
                RowPlayerCoachesHomeTeam(lineup.playerDisplayType, lineup.homeTeam, onPlayerClick)
            }
            Column(modifier = Modifier.fillMaxWidth().weight(1f), verticalArrangement = Arrangement.Top) {
                RowPlayerCoachesAwayTeam(lineup.playerDisplayType, lineup.awayTeam, onPlayerClick)
            }
        }
    }
}

/**
 * Pairs the two lists by raw index, not by substitute order. Row i holds home item i and away item
 * i, and each side appears only if it is a non-starter with a non-zero shirt number.
 */
@Composable
fun SubstitutesDrawer(
    playerDisplayType: String,
    homeLineup: List<LineupItem>,
    awayLineup: List<LineupItem>,
    onPlayerClick: (String) -> Unit
) {
    // The loop runs over the longer list. Example: 18 home and 16 away items give 18 rows, and
    // rows for i = 16 and 17 can only show a home entry.
    val maxSize = max(homeLineup.size, awayLineup.size)
    for (i in 0 until maxSize) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Home team substitute
            if (i < homeLineup.size) {
                val homeItem = homeLineup[i]
                // Both conditions must hold: starting false and shirtNumber not 0. Zero numbers
                // are left to the coach section, and starters are skipped. If both sides of an
                // index fail, the Row has no children and takes no height.
                if (!homeItem.starting && homeItem.shirtNumber != 0) {
                    // When only one side passes at an index, its Column is the Row's sole weighted
                    // child and takes the full width. The away row's own end alignment then keeps
                    // it at the right edge.
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                        RowPlayerSubstituteHomeTeam(playerDisplayType, homeItem, onPlayerClick)
                        // The divider sits inside the weighted Column, so it spans only that
                        // side's half, or the full width when the side is alone.
                        Divider(color = AppTheme.LocalColors.current.onBackground.divider)
                    }
                }
            }
            // Away team substitute
            if (i < awayLineup.size) {
                val awayItem = awayLineup[i]
                // Same filter as the home side, applied independently, so a home substitute can
                // pair with an empty away slot and the reverse.
                if (!awayItem.starting && awayItem.shirtNumber != 0) {
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                        RowPlayerSubstituteAwayTeam(playerDisplayType, awayItem, onPlayerClick)
                        Divider(color = AppTheme.LocalColors.current.onBackground.divider)
                    }
                }
            }
        }
    }
}
