/*
 * Draws a team's stats summary: a full-screen progress bar while loading is true, otherwise a
 * column with a header line, a 24dp gap and a card holding StatsSummaryNumbers above a row of
 * previous games. The header and the games row each read their own UI state, whose content is an
 * Either. A Right value is drawn when present, while a Left value only shows a progress bar if
 * that state's own loading flag is set. Tapping a game hands that GamesItem to
 * onClickToDetailGame, and the variant decides how many games fit in the row.
 */
package football.ui.stats

import ads.AppColors
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.carousel.matches.GamesItem
import app.either.Either
import app.football.players.NameLength
import app.standings.StandingsStatsVariant
import app.stats.GarroZa
import app.ui.components.CustomCard
import app.ui.components.ProgressBarModule
import ui.theme.AppTheme
import unnamed.StatsSummaryPreviousGames

@Composable
fun StatsSummaryDrawer(
    competitionId: String?,
    uiStateTeamItem: StatsViewModel.UiStateTeamItem?,
    loading: Boolean?,
    garroZa: GarroZa?,
    uiStatePreviousGames: StatsViewModel.UiStatePreviousGames?,
    teamId: String,
    statsVariant: StandingsStatsVariant,
    modifier: Modifier? = Modifier,
    onClickToDetailGame: (GamesItem) -> Unit,
) {
    // Only an explicit true shows the spinner, so a null loading falls through and draws the
    // content.
    if (loading == true) {
        ProgressBarModule()
    } else {
        // A null modifier is replaced by a fresh fill-and-pad chain, so the column always fills
        // the space and keeps the bottom spacing.
        Column(
            modifier = modifier
                ?.fillMaxWidth()
                ?.fillMaxHeight()
                ?.padding(bottom = AppTheme.spacings.size20)
                ?: Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(bottom = AppTheme.spacings.size20),
        ) {
            // Both a null uiStateTeamItem and a null teamInfo reach the null branch, which draws
            // no header.
            when (uiStateTeamItem?.teamInfo) {
                is Either.Right -> {
                    // A Right whose value is null draws no header text, but the spacer below still
                    // adds its 24dp.
                    uiStateTeamItem.teamInfo.value?.let { team ->
                        // "<competition name> · <team name>", or only the team name when no competition name is known
                        val nameBuilder = buildString {
                            // The first stats entry whose competition id equals competitionId
                            // supplies the prefix. If none matches, only the team name is drawn.
                            team.stats.find { it.competition.id == competitionId }?.competition?.name?.let { competition ->
                                if (competition.isNotEmpty()) {
                                    append(competition)
                                    append(" · ")
                                }
                            }
                            // The team name is always appended last, so the header is never blank
                            // once a team value exists.
                            append(team.getNameByLength(NameLength.REGULAR))
                        }
                        Text(
                            text = nameBuilder,
                            color = AppTheme.textColor,
                            style = AppTheme.typography.body,
                        )
                    }
                }

                is Either.Left -> {
                    // A Left with loading false draws nothing in the header area.
                    if (uiStateTeamItem.loading) {
                        ProgressBarModule()
                    }
                }

                null -> {}
            }
            Spacer(Modifier.height(24.dp))
            // A non-null caller modifier is reused here as it is, so its settings apply to both
            // the outer column and the card. A null one falls back to plain fillMaxWidth.
            CustomCard(
                modifier = modifier ?: Modifier
                    .fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = AppColors.cardBackground,
                ),
                shape = RoundedCornerShape(AppTheme.style.corners.medium),
                true,
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,

                    ) {
                    // The numbers block is drawn from garroZa whatever state the previous games
                    // are in.
                    StatsSummaryNumbers(garroZa = garroZa)

                    Row(
                        modifier = Modifier.padding(top = 24.dp),
                        horizontalArrangement = Arrangement.Center,

                        ) {
                        // This is the same Either pattern as the header: Right shows content, Left
                        // only a spinner, and null shows nothing.
                        when (uiStatePreviousGames?.previousGames) {
                            is Either.Right -> {
                                val previousGames = uiStatePreviousGames.previousGames.value
                                when {
                                    // loading is checked before the data, so a Right that already
                                    // holds games still shows only the spinner while loading is
                                    // true.
                                    uiStatePreviousGames.loading -> {
                                        ProgressBarModule()
                                    }

                                    // A Right with a null value leaves the row empty.
                                    previousGames != null -> {
                                        // The narrow C card shows at most 5 games, the others at most 6
                                        val previousGamesList =
                                            when (statsVariant == StandingsStatsVariant.C) {
                                                true -> {
                                                    // The size check keeps subList from going past the
                                                    // end. For example, 8 games in the C variant
                                                    // show the first 5, while 3 games are all shown.
                                                    if (previousGames.data.size >= 5) {
                                                        previousGames.data.subList(0, 5)
                                                    } else {
                                                        previousGames.data
                                                    }
                                                }

                                                else -> {
                                                    if (previousGames.data.size >= 6) {
                                                        previousGames.data.subList(0, 6)
                                                    } else {
                                                        previousGames.data
                                                    }
                                                }
                                            }

                                        // Each kept game gets its own weighted cell, so the shown
                                        // games share the row's width.
                                        previousGamesList.forEach { game ->
                                            Column(
                                                modifier = Modifier
                                                    .padding(2.dp)
                                                    .width(
                                                        if (previousGames.data.size >= 6) 49.dp
                                                        else 38.3.dp
                                                    )
                                                    .weight(1f)
                                                    .clickable(
                                                        onClick = { onClickToDetailGame(game) }
                                                    ),
                                                horizontalAlignment = Alignment.CenterHorizontally,
                                            ) {
                                                // The teamId and variant are passed through so each
                                                // game cell is drawn from this team's side.
                                                StatsSummaryPreviousGames(
                                                    previousGamesItem = game,
                                                    statsVariant = statsVariant,
                                                    teamId = teamId,
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            is Either.Left -> {
                                // A Left with loading false leaves the games row empty under the
                                // numbers.
                                if (uiStatePreviousGames.loading) {
                                    ProgressBarModule()
                                }
                            }

                            null -> {}
                        }
                    }
                }
            }
        }
    }
}
