/*
 * Renders a rugby team-stats card: a header row with both team images and a title, then one stat
 * row per model with dividers between rows, then optional extra content. Each row looks up its
 * home and away values in the stats map by the model's key. When the model has a second key, each
 * value is also passed through divideOrNull with the second key's value. Any value that ends up
 * null or is rejected by the finiteness check is shown as 0.
 */
package app.rugby.stats

import ads.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.RowImageTextAndImage
import app.ui.utils.StatsUtils
import rugby.peltavio.RugbyTeamStatModel
import ui.theme.AppTheme
import ui.theme.spacings

@Composable
fun RugbyTeamStatsModule(
    modifier: Modifier = Modifier,
    leftImage: String,
    rightImage: String,
    textModuleName: String,
    statsMap: Map<String, Pair<Float?, Float?>?>,
    rugbyTeamStatModelList: List<RugbyTeamStatModel>,
    colors: Pair<String, String>,
    content: (@Composable () -> Unit)? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.background)
            .padding(
                horizontal = spacings.horizontal,
                vertical = spacings.vertical
            ),
        verticalArrangement = Arrangement.Top
    ) {
        RowImageTextAndImage(
            leftImage = leftImage,
            rightImage = rightImage,
            text = textModuleName,
        )
        Spacer(modifier = Modifier.height(spacings.horizontal))
        rugbyTeamStatModelList.forEachIndexed { index, rugbyTeamStatModel ->
            var stats: Pair<Float?, Float?>? = null
            // A missing key leaves stats null, which skips the second-key step and makes both
            // sides 0.
            stats = statsMap[rugbyTeamStatModel.statKey]
            val secondStatKey = rugbyTeamStatModel.secondStatKey

            // With a second key, each side is combined with the stat stored under that key
            if (stats != null && !secondStatKey.isNullOrEmpty()) {
                // A null side under either key is sent as 0f, so each side still goes through
                // divideOrNull instead of being skipped.
                stats = Pair(
                    first = StatsUtils.divideOrNull(
                        stats.first ?: 0f,
                        statsMap[secondStatKey]?.first ?: 0f
                    ),
                    second = StatsUtils.divideOrNull(
                        stats.second ?: 0f,
                        statsMap[secondStatKey]?.second ?: 0f
                    )
                )
            }
            val label = stringResource(rugbyTeamStatModel.stringResource)
            // A value rejected by isFiniteFloat becomes 0f, and a null side also becomes 0f
            // through the elvis, so the row always gets a non-null Float.
            val homeStat = if (StatsUtils.isFiniteFloat(stats?.first)) stats?.first ?: 0f else 0f
            val awayStat = if (StatsUtils.isFiniteFloat(stats?.second)) stats?.second ?: 0f else 0f
            RowStatTextAndStat(
                text = label,
                leftValue = homeStat,
                rightValue = awayStat,
                showPercent = rugbyTeamStatModel.isPercentage,
                icon = rugbyTeamStatModel.imageResource,
                colors = colors
            )
            // Dividers go only between rows: with three models, indices 0 and 1 get one and index
            // 2 does not.
            if (index < rugbyTeamStatModelList.lastIndex) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = AppTheme.colors.onBackground.outline
                )
            }
        }
        // The optional trailing slot is drawn inside the same padded column, after the last stat
        // row.
        if (content != null) {
            content()
        }
    }
}
