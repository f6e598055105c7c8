/*
 * Draws one row of a sectioned match list. It takes the match at the given index, finds that
 * match's ranking entry in the view model's section rankings to pass its winner player, and draws
 * the row with GameTypeList. An optional divider follows the row. Corner rounding and divider
 * placement use the same index against section.matches, so it must line up with both lists.
 */
package app.peltarel.matches

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton
import app.football.model.ButtonTarget
import up.ColorOverridesProvider
import ui.calendar.GameTypeList
import ui.theme.AppTheme

/**
 * Holds the section and its callbacks so invoke can be called once per index; extraContent goes
 * unchanged to GameTypeList as button actions.
 */
internal class MatchItemsIndexedLambda(
    private val items: List<GamesItem>,
    private val viewModel: PeltaRelTabMatchesViewModel,
    private val section: PeltaRelTabMatchesViewModel.GroupedMatchData,
    private val onMatchClick: (GamesItem) -> Unit,
    private val extraContent: List<(TicketButton, ButtonTarget) -> Unit>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val match = this.items[index]
        ColorOverridesProvider(AppTheme.colorsOverrides) {
            // Null or empty rankings give null; otherwise the first ranking whose gameId equals
            // the match id is used, or null if none does.
            val quaviLor = if (!this.viewModel.sectionRankings.value.isNullOrEmpty()) {
                this.viewModel.sectionRankings.value?.firstOrNull { it.gameId == match.id }
            } else {
                null
            }
            val quaviLorPlayer = quaviLor?.winnerPlayer
            val sectionTitle = this.section.date
            val sectionSubtitle = this.section.gameweekName
            val sectionGames = this.section.matches
            // With three matches, index 0 gets a rounded top and index 2 a rounded bottom; a lone
            // match gets neither and uses the object-style shape.
            val isRoundMatch = sectionGames.size == 1
            val isFirstIndex = sectionGames.size > 1 && index == 0
            val isLastIndex = sectionGames.size > 1 && index == sectionGames.lastIndex
            // Matches without team names, shields or time are not clickable.
            val isEmptyMatch = match.homeTeam.name.isEmpty() &&
                    match.homeTeam.shield.isEmpty() &&
                    match.awayTeam.name.isEmpty() &&
                    match.awayTeam.shield.isEmpty() &&
                    match.time.isEmpty()
            // Competition, time-date and highlight are always off and sale is always shown.
            GameTypeList(
                gamesItem = match,
                quaviLor = quaviLorPlayer,
                enabled = false,
                roundedTop = isFirstIndex,
                roundedBottom = isLastIndex,
                useObjectStyleShape = isRoundMatch,
                showCompetition = false,
                showTimeDate = false,
                highlighted = false,
                showSale = true,
                config = this.viewModel.session.config,
                buttonActions = this.extraContent,
                onGameClick = if (isEmptyMatch) NoOpItemHandler else onMatchClick
            )
            // Sections without a header get a divider after every match, others only between matches.
            if (sectionTitle.isEmpty() && sectionSubtitle.isEmpty()) {
                HorizontalDivider(
                    modifier = Modifier.height(1.dp).background(AppTheme.colors.onBackground.divider)
                )
            } else if (index < sectionGames.size - 1) {
                // With three matches, indices 0 and 1 get a divider and index 2 does not.
                HorizontalDivider(
                    modifier = Modifier.height(1.dp).background(AppTheme.colors.onBackground.divider)
                )
            }
        }
    }
}
