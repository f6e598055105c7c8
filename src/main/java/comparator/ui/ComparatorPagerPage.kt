/*
 * Composes one comparator pager page. Page 0 shows the players side and page 1 the teams side,
 * both through ComparatorPageContentScreen with that side's primary, secondary and content-state
 * objects; any other page index composes nothing. When the view model's comparatorType does not
 * match the page's side, the page sets loading on and uses viewModel.resolvedPageInfo instead of
 * the constructor pagerData. Each page then starts a load effect that runs again only when the
 * number of competitions changes.
 */
package comparator.ui

import analytics.AnalyticsTracker
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.carousel.state.ComparatorType
import app.carousel.state.getType
import app.carousel.state.PageConfig
import app.login2.LoginManager

class ComparatorPagerPage(
    val viewModel: ComparatorPageViewModel,
    val pagerData: PageConfig?,
    val loadingState: MutableState<Boolean>,
    val repository: AnalyticsTracker,
    val navController: NavController,
    val dataSource: LoginManager,
    val snackbarHostState: SnackbarHostState,
    val onBack: () -> Unit,
    val onRetry: () -> Unit,
    val contentFunction: (@Composable () -> Unit) -> Unit,
    val contentState: MutableState<@Composable () -> Unit>
) {


    @Composable
    operator fun invoke(
        scope: PagerScope,
        page: Int
    ) {
        // This is a local copy, so the swap below affects only this composition and the effect
        // started from it, not the stored field.
        var pagerData = pagerData
        when (page) {
            0 -> {
                // On a type mismatch, the shared loadingState is set to true before it is read
                // further down, so the screen shows as loading in the same pass.
                if (viewModel.comparatorType != ComparatorType.PLAYERS.getType()) {

                    loadingState.value = true
                    val data = viewModel.resolvedPageInfo.value
                    pagerData = data
                }
                val competition = viewModel.pageState.competition
                val tab = viewModel.getSelectedTab()
                val data = viewModel.tabCompetitionState.value
                val loadingstate = loadingState.value
                // The content-state setter is remembered, so the same instance survives
                // recompositions; the action objects are rebuilt on each pass.
                ComparatorPageContentScreen(
                    repository = repository,
                    compItem = competition,
                    navController = navController,
                    pagerData = pagerData,
                    dataSource = dataSource,
                    isLoading = viewModel.isLoading,
                    snackbarHostState = snackbarHostState,
                    onBack = onBack,
                    selectedCategory = tab,
                    tabCompetitionfetchingRunning = data,
                    onRetry = onRetry,
                    loadingState = loadingstate,
                    IsPlayersTabFetchRunning = true,
                    primaryAction = PlayersPrimaryAction(viewModel),
                    secondaryAction = PlayersSecondaryAction(viewModel),
                    contentState = remember { PlayersContentStateSetter(contentState) },
                    contentFunction = contentFunction
                )

                // LaunchedEffect is keyed only on competitionsData.size, and
                // PlayerListLoadCoroutine is its block. A later pagerData change with the same
                // count does not restart it with the new value.
                LaunchedEffect(viewModel.competitionsData.size, PlayerListLoadCoroutine(pagerData, viewModel))
            }

            1 -> {
                // This follows the same flow as page 0, with teams as the matching type and
                // IsPlayersTabFetchRunning set to false.
                if (viewModel.comparatorType != ComparatorType.TEAMS.getType()) {
                    loadingState.value = true
                    val data = viewModel.resolvedPageInfo.value
                    pagerData = data
                }
                val competition = viewModel.pageState.competition
                val tab = viewModel.getSelectedTab()
                val data = viewModel.tabCompetitionState.value
                val loadingstate = loadingState.value
                ComparatorPageContentScreen(
                    repository = repository,
                    compItem = competition,
                    navController = navController,
                    pagerData = pagerData,
                    dataSource = dataSource,
                    isLoading = viewModel.isLoading,
                    snackbarHostState = snackbarHostState,
                    onBack = onBack,
                    selectedCategory = tab,
                    tabCompetitionfetchingRunning = data,
                    onRetry = onRetry,
                    loadingState = loadingstate,
                    IsPlayersTabFetchRunning = false,
                    primaryAction = TeamsPrimaryAction(viewModel),
                    secondaryAction = TeamsSecondaryAction(viewModel),
                    contentState = remember { TeamsContentStateSetter(contentState) },
                    contentFunction = contentFunction
                )

                // TeamListLoadCoroutine acts only once grids exist and the type is teams. A change
                // in the count relaunches it with the pagerData of that composition.
                LaunchedEffect(viewModel.competitionsData.size, TeamListLoadCoroutine(pagerData, viewModel))
            }
        }
    }
}
