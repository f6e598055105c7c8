/*
 * Renders the lazy-list row that holds the comparator's team section, on a background taken from
 * the hex team colour, or transparent when that colour cannot be parsed. Before drawing, it copies
 * the module's campaign colours into the shared colours state. It then hands the home and guest
 * team and stats states, that colours state and the games-loading flag to ComparatorTeamSection.
 * Each team's sheet visibility is routed through a remembered BottomSheetTypeHandler built on the
 * two expanded flags.
 */
package comparator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import navigation4.hexToColor
import kotlin.jvm.internal.Ref
import app.carousel.state.Colors
import app.carousel.state.Module
import comparator.teams.ComparatorTeamsViewModel
import app.football.players.Team
import stats2.TeamStatsInfo

internal class ComparatorTeamItem(
    private val teamColor: String,
    private val teamsColor: Ref.ObjectRef<MutableState<Colors?>>,
    private val module: Module,
    private val quinaryColor: Color,
    private val homeTeamList: Ref.ObjectRef<MutableState<Team?>>,
    private val guestTeamList: Ref.ObjectRef<MutableState<Team?>>,
    private val homeTeamStats: Ref.ObjectRef<MutableState<TeamStatsInfo?>>,
    private val guestTeamStats: Ref.ObjectRef<MutableState<TeamStatsInfo?>>,
    private val comparatorViewModel: ComparatorTeamsViewModel,
    private val homeTeamExpanded: MutableState<Boolean>,
    private val guestTeamExpanded: MutableState<Boolean>,
) {
    // Content of the lazy list item that shows the team section of the comparator
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.background(
                hexToColor(teamColor) ?: Color.Transparent
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This runs on every composition and before the section call, so colorsState already
            // holds the module's campaign colours when ComparatorTeamSection reads it.
            teamsColor.element.value = module.moduleConfig.campaign
            ComparatorTeamSection(
                module = module,
                backgroundColor = quinaryColor,
                homeTeamState = homeTeamList.element,
                guestTeamState = guestTeamList.element,
                homeStatsState = homeTeamStats.element,
                guestStatsState = guestTeamStats.element,
                colorsState = teamsColor.element,
                isGamesLoading = comparatorViewModel.isLoadingGames.value,
                onState = remember(homeTeamExpanded, guestTeamExpanded) {
                    // Kept across recompositions and rebuilt only when a different expanded-state
                    // object is passed in, not when their Boolean values change.
                    BottomSheetTypeHandler(
                        team1SheetVisible = homeTeamExpanded,
                        team2SheetVisible = guestTeamExpanded,
                    )
                }
            )
        }
    }
}
