/*
 * Shows a recently played games list for one competition. A launched effect asks the view model to
 * load games when the competition id changes. The composable then reads the view model's
 * observable state to show a progress bar, nothing, or a header above a match list.
 */
package app.recentlyplayed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ads.AppColors
import app.calendar.carousel.showTypeA
import app.carousel.matches.GamesItem
import app.either.Either
import app.teamdetail.HeaderModuleDrawer
import app.ui.components.ProgressBarModule
import up.ColorOverridesProvider
import app.ui.overrides.ComponentType
import com.weldaria.maker.common.R
import ui.theme.colorsOverrides

@Composable
fun RecentlyPlayedGamesDrawer(modifier: Modifier, competitionId: String, viewModel: RecentlyPlayedGamesViewModel = hiltViewModel(), onMatchClick: (GamesItem) -> Unit) {
    // Keyed on competitionId, so the load runs on first composition and again only when the id
    // changes, not on every recomposition.
    LaunchedEffect(competitionId) {
        viewModel.getRecentlyPlayedGames(competitionId)
    }

    // Reading uiState.value during composition subscribes this function to that state, so it
    // redraws each time the view model swaps in a loading or finished state.
    if (viewModel.uiState.value.loading) {
        ProgressBarModule()
    } else {
        when (val result = viewModel.uiState.value.recentlyPlayedGames) {
            is Either.Right -> {
                val gamesDataInfo = result.value
                // A Right holding null (the state's default before any load) or an empty list
                // draws nothing, just as a Left error does.
                if (gamesDataInfo != null && gamesDataInfo.data.isNotEmpty()) {
                    Column(
                        modifier = modifier
                            .background(AppColors.background)
                            .padding(bottom = 32.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                            HeaderModuleDrawer(textRes = R.string.recently_played)
                        }
                        // Colours inside this block come from colorsOverrides for the
                        // LIST_PREVIOUS_MATCHES component type.
                        ColorOverridesProvider(
                            colorsOverrides,
                            ComponentType.LIST_PREVIOUS_MATCHES,
                        ) {
                            showTypeA(
                                gamesCurrentWeekInfo = gamesDataInfo,
                                manOfTheMatches = null,
                                onMatchClick = onMatchClick
                            )
                        }
                    }
                }
            }

            is Either.Left -> {}
        }
    }
}
