/*
 * Renders the clubs tab of a competition. On first composition it asks the view model to load the
 * clubs of the chosen edition. It then shows a progress bar, an empty view, an error view with
 * retry, or a two-column grid of club cards. A click on a card reports the club id together with
 * the competition of the current edition.
 */
package app.peltarel.clubs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.either.Either
import app.ui.components.ProgressBarModule
import app.ui.components.LazyVerticalGridTwoColumnsSameHeight
import app.error.ui.EmptyView
import app.error.ui.ErrorView
import app.theme.clubs.MakerClubColor
import app.messages.EmptyMessage
import app.carousel.state.GridConfig
import app.carousel.matches.Competition
import club.ClubCard
import competition.models.ClubsList
import competition.models.EditionsListByCompetition
import ui.theme.AppTheme
import app.ui.utils.resolveTextColor
import competition.models.ClubsItem

@Composable
fun ClubsItemDrawer(teams: ClubsList, onClick: (String) -> Unit) {
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Caps the grid at a quarter screen height per club. For example, an 800dp screen with 6 clubs
    // gives 1200dp. The !! requires non-null data, which the caller checks before calling.
    val height = (screenHeight.times(teams.data!!.size)).div(4)

    Column(
        modifier = Modifier
            .heightIn(max = height),
    ) {
        LazyVerticalGridTwoColumnsSameHeight<ClubsItem>(
            content = { item, modifier ->
                val team = item.team
                ClubCard(
                    shield = team?.shield.orEmpty(),
                    name = team?.name.orEmpty(),
                    modifier = modifier,
                    onClick = {
                        onClick(team?.id.orEmpty())
                    }
                )
            },
            list = teams.data
        )
    }
}

@Composable
fun PeltaRelTabClubsDrawer(
    competitionInfo: EditionsListByCompetition?,
    gridConfig: GridConfig,
    viewModel: ClubsViewModel = hiltViewModel(),
    onClick: (String, Competition?) -> Unit
) {
    // Starts from the edition flagged current. Because remember has no key, later changes to
    // competitionInfo do not update it.
    var edition by remember { mutableStateOf(competitionInfo?.data?.find { it.current }) }
    val competition: MutableState<Competition?> = remember { mutableStateOf(null) }
    // Assigned on every recomposition, so the click handler reads the competition of the current
    // edition value.
    competition.value = edition?.competition

    // The Unit key runs this load once while the composable stays in the composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.getClubsList(viewModel.selectedEditionId(competitionInfo?.data))
    }
    // Reading the state's value here makes the composable recompose when the view model replaces
    // the state.
    val uiState = viewModel.uiState.value
    Box(
        modifier = Modifier
            .padding(AppTheme.spacing.contentPadding)
            .fillMaxSize()
    ) {
        if (uiState.loading) ProgressBarModule()
        else {
            when (val clubs = uiState.clubs) {
                is Either.Right -> {
                    val response = clubs.value
                    // A null response is the default state before any result arrives.
                    if (response == null) {
                        EmptyView(
                            color = resolveTextColor(gridConfig)
                        )
                    } else if (response.data.isNullOrEmpty()) {
                        EmptyView(
                            color = resolveTextColor(gridConfig)
                        )
                    } else {
                        MakerClubColor(AppTheme.colorsOverrides) {
                            ClubsItemDrawer(response, onClick = { id ->
                                onClick(id, competition.value)
                            })
                        }
                    }
                }
                is Either.Left -> {
                    val error = clubs.leftValue
                    // An error whose message matches the clubs empty message is shown as an empty
                    // view with no retry.
                    if (error.message == EmptyMessage.COMPETITION_HUB_CLUBS.getMessage()) {
                        EmptyView(
                            color = resolveTextColor(gridConfig)
                        )
                    } else {
                        ErrorView(
                            error = error,
                            onRetry = {
                                viewModel.getClubsList(
                                    edition?.id
                                        ?: viewModel.selectedEditionId(competitionInfo?.data)
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
