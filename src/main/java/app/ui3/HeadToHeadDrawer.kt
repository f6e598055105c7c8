/*
 * Draws a head-to-head comparison of two sides from their gamesPlayed, wins and draws stats. When
 * games played and wins are finite for both sides, it fills a common module container with a row
 * of left crest, left wins chart, right wins chart and right crest, and may add a draws chart
 * below. Otherwise it calls showModule(false) and draws nothing. Each chart takes its colors from
 * the colors pair and falls back to theme palette colors.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.headtohead.HeadToHeadCommonModuleContainer
import app.mapping7.DtoMapper
import app.navigation4.hexToColor
import app.ui.components.drawPieChart
import ui.theme.getColors
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import app.ui.utils.StatsUtils
import com.weldaria.maker.common.R
import ui.theme.spacings

@Composable
fun HeadToHeadDrawer(
    modifier: Modifier = Modifier,
    leftImage: String,
    rightImage: String,
    leftStats: Any,
    rightStats: Any,
    colors: Pair<String, String>,
    footerText: String,
    showModule: (show: Boolean) -> Unit
) {
    // Stats are looked up by key name on untyped objects, so each value is checked with
    // isFiniteFloat before use.
    val leftGamesPlayed = StatsUtils.getStatValue(leftStats, "gamesPlayed")
    val rightGamesPlayed = StatsUtils.getStatValue(rightStats, "gamesPlayed")
    val leftWins = StatsUtils.getStatValue(leftStats, "wins")
    val rightWins = StatsUtils.getStatValue(rightStats, "wins")
    val leftDraws = StatsUtils.getStatValue(leftStats, "draws")
    val rightDraws = StatsUtils.getStatValue(rightStats, "draws")

    // Despite its name, this gate covers games played and wins on both sides; draws are checked
    // separately and only decide whether the third chart appears.
    val validLeftWins = StatsUtils.isFiniteFloat(leftGamesPlayed) &&
            StatsUtils.isFiniteFloat(rightGamesPlayed) &&
            StatsUtils.isFiniteFloat(leftWins) &&
            StatsUtils.isFiniteFloat(rightWins)
    if (validLeftWins) {
        // The title comes from a string resource, and footerText is shown as the subtitle.
        HeadToHeadCommonModuleContainer(
            modifier = modifier,
            title = stringResource(R.string.rugby_head_to_head),
            subtitle = footerText,
            content = {
                Spacer(Modifier.height(spacings.vertical))
                Column(
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Centered row with spacings.gap between items, which keeps the crests at the
                    // outer ends and the two win charts in the middle.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(
                            space = spacings.gap, alignment = Alignment.CenterHorizontally
                        ), verticalAlignment = Alignment.CenterVertically
                    ) {
                        ImageLoaderUtils.loadGifImage(
                            url = leftImage,
                            modifier = Modifier.size(spacings.imageSize),
                            contentScale = ContentScale.Fit,
                            placeholder = PlaceholderUtils.placeholderShieldByTheme,
                            alignment = Alignment.Center,
                        )
                        // The two slices are wins and the remaining games, e.g. 10 games played
                        // with 6 wins gives slices 6 and 4. The !! assertions assume the validity
                        // check above excluded null. If colors.first cannot be turned into a
                        // color, the theme primary is used.
                        drawPieChart(
                            titleColor = LocalContentColor.current,
                            titleCenterChart = DtoMapper.formatNumber(leftWins!!),
                            subtitle = stringResource(R.string.ch_stats_wins).lowercase(),
                            values = listOf(leftWins, leftGamesPlayed!! - leftWins),
                            colors = listOf(
                                hexToColor(colors.first) ?: getColors().palette().primary,
                                LocalContentColor.current
                            )
                        )
                        // Mirrors the left chart for the right side, with colors.second falling
                        // back to the theme secondary color.
                        drawPieChart(
                            titleColor = LocalContentColor.current,
                            titleCenterChart = DtoMapper.formatNumber(rightWins!!),
                            subtitle = stringResource(R.string.ch_stats_wins).lowercase(),
                            values = listOf(rightWins, rightGamesPlayed!! - rightWins),
                            colors = listOf(
                                hexToColor(colors.second) ?: getColors().palette().secondary,
                                LocalContentColor.current
                            )
                        )
                        ImageLoaderUtils.loadGifImage(
                            url = rightImage,
                            modifier = Modifier.size(spacings.imageSize),
                            contentScale = ContentScale.Fit,
                            placeholder = PlaceholderUtils.placeholderShieldByTheme,
                            alignment = Alignment.Center,
                        )
                    }
                    // The draws chart is only shown when both sides report draws
                    val validDraw = StatsUtils.isFiniteFloat(leftDraws) &&
                            StatsUtils.isFiniteFloat(rightDraws)

                    if (validDraw) {
                        // Both sides' draws and games played are summed, e.g. draws of 2 and 2
                        // with 10 and 10 games played give slices 4 and 16.
                        val drawTotal = leftDraws!! + rightDraws!!
                        val sumGamesPlayed = rightGamesPlayed!! + leftGamesPlayed!!
                        // The negative vertical offset pulls the draws row up by one gap, closer
                        // to the win charts.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .offset(y = (-spacings.gap)),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // Fixed 80 dp size, with the neutral palette color for the draw slice.
                            drawPieChart(
                                size = 80.dp,
                                titleColor = LocalContentColor.current,
                                titleCenterChart = DtoMapper.formatNumber(drawTotal),
                                subtitle = stringResource(R.string.draw).lowercase(),
                                values = listOf(drawTotal, sumGamesPlayed - drawTotal),
                                colors = listOf(
                                    getColors().palette().neutral,
                                    LocalContentColor.current
                                )
                            )
                        }
                    }
                }
            },
        )
    } else {
        // Invalid stats hide the module through the caller's callback instead of rendering a
        // partial comparison.
        showModule(false)
    }
}
