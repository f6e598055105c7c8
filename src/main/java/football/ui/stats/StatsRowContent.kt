/*
 * When invoked with a lazy list scope, adds two items in call order: a summary row, then a
 * classification row. The constructor fields are only forwarded. Both rows get the same teamName
 * value as teamId and the same stats variant, so they stay consistent for one team.
 */
package football.ui.stats

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.carousel.matches.GamesItem
import app.standings.StandingsStatsVariant
import app.stats.GarroZa
import ui.theme.AppTheme

internal class StatsRowContent(
    private val title: String,
    private val uiState: StatsViewModel.UiStateTeamItem?,
    private val highlighted: Boolean?,
    private val tracker: GarroZa?,
    private val filter: StatsViewModel.UiStatePreviousGames,
    private val teamName: String,
    private val theme: StandingsStatsVariant,
    private val onItemClick: (GamesItem) -> Unit,
    private val stats: StatsViewModel.UiStateClassification,
    private val onSectionClick: (String, String, String) -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            // Summary's teamName parameter receives the title field, not the teamName field, which
            // goes in as teamId.
            Summary(
                teamName = title,
                statsModel = uiState,
                highlighted = highlighted,
                detailStats = tracker,
                seasonStats = filter,
                teamId = teamName,
                statsVariant = theme,
                onClickToDetailGame = onItemClick,
            )
        }

        scope.item {
            Classification(
                classificationState = stats,
                teamId = teamName,
                statsVariant = theme,
                onClickTeamStatSingle = onSectionClick,
                modifier = Modifier
                    .width(360.dp)
                    .padding(
                        start = 0.dp,
                        top = 38.dp,
                        end = AppTheme.spacings.size20,
                        bottom = 0.dp,
                    ),
            )
        }
    }
}
