/*
 * Renders one lazy-list row that draws the home and guest teams side by side once both are chosen.
 * Team selections, the colour set and the loading flag are read at composition time through
 * Ref.ObjectRef holders and the view model, so changes to those MutableState values recompose the
 * row. Theme colours are turned into lowercase hex strings and handed to pickNamePair, together
 * with the colour set and both teams' name relations, and its result drives drawTeams.
 */
package comparator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import navigation4.hexToColor
import navigation4.toHexString
import app.carousel.matches.Competition
import kotlin.jvm.internal.Ref
import app.carousel.state.Colors
import comparator.ui.pickNamePair
import comparator.teams.ComparatorTeamsViewModel
import comparator.ui.drawTeams
import app.football.players.Team
import ui.theme.appColors

internal class ComparatorRowItem(
    private val teamColor: String,
    private val homeTeamListState: Ref.ObjectRef<MutableState<Team?>>,
    private val guestTeamListState: Ref.ObjectRef<MutableState<Team?>>,
    private val comparatorViewModel: ComparatorTeamsViewModel,
    private val colorState: Ref.ObjectRef<MutableState<Colors?>>,
    private val localComparatorPlayersConfig: Competition,
) {
    // Content of the lazy list item that draws both teams once they are selected
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // hexToColor may yield null for a string it cannot parse, and the row then gets a
        // transparent background instead of failing.
        Column(
            modifier = Modifier.background(
                hexToColor(teamColor) ?: Color.Transparent
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both teams must be present. With either one missing, the Column is emitted empty,
            // and reading both values here makes the row recompose when a team is later selected.
            if (
                homeTeamListState.element.value != null
                && guestTeamListState.element.value != null
            ) {
                // isGamesLoading is fed from isLoadingTeams, and a missing colour set is replaced
                // by a default Colors. Each theme colour goes through toHexString and then
                // lowercase, so all four strings share one letter case before pickNamePair
                // receives them.
                drawTeams(
                    modifier = Modifier.background(
                        hexToColor(teamColor) ?: Color.Transparent
                    ),
                    homeTeamListState = homeTeamListState.element,
                    guestTeamListState = guestTeamListState.element,
                    competition = localComparatorPlayersConfig,
                    isGamesLoading = comparatorViewModel.isLoadingTeams.value,
                    orderedPair = pickNamePair(
                        colorState.element.value ?: Colors("","",""),
                        backgroundColor = toHexString(appColors().neutral().background.color)
                            .lowercase(),
                        blackColor = toHexString(appColors().neutral().black.color)
                            .lowercase(),
                        onPrimary = toHexString(appColors().primary().onPrimary())
                            .lowercase(),
                        onPrimaryText = toHexString(appColors().text().onPrimaryText())
                            .lowercase(),
                        paramNameRelation = homeTeamListState.element.value?.nameRelation ?: "",
                        paramNameRelation2 = guestTeamListState.element.value?.nameRelation ?: ""
                    )
                )
            }
        }
    }
}
