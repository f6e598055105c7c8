/*
 * Shows a rugby squad as a list of people split by role, optionally with category tabs. On first
 * composition it checks the page configuration to decide whether tabs apply, asks the view model
 * for the categories if they do, and always starts a squad load. Recomposition then reads the view
 * model's categories state and its per-preset squad state. When a squad has loaded, it goes to
 * RugbyListPlayersDrawer. A failed load shows an error view that can retry the same load.
 */
package io.squad

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.cache.combine
import app.carousel.state.MetadataCollection
import app.carousel.state.Module
import app.carousel.state.ModuleType
import app.carousel.state.PageConfig
import app.either.Either
import app.error.ui.ErrorView
import app.football.model.Category
import app.http.ResponseParser
import app.rugby.RugbySquad
import app.rugby.position.Player2
import app.ui.components.ProgressBarModule

@Composable
internal fun RugbyListPlayersScreen(
    viewModel: RugbyListPlayersViewModel = hiltViewModel(),
    module: Module,
    pageConfig: PageConfig,
    metadataCollections: List<MetadataCollection>,
    onPlayerClick: (Player2) -> Unit,
    onEmptyStateClick: () -> Unit
) {
    // The pager's page count starts at 0, so the pager has no pages until categories arrive. The
    // count lambda reads this state, so the pager picks up the new count.
    val categoryTabsCount = remember { mutableStateOf(0) }
    val pagerState = rememberPagerState(pageCount = { categoryTabsCount.value })
    val context = LocalContext.current
    // Keyed on Unit, so this runs once when the screen enters composition and does not rerun when
    // the parameters change.
    LaunchedEffect(Unit) {
        // Tabs are shown only when every grid has modules and one of them is the squad tabs module
        val haveTabs = pageConfig.grids.isNotEmpty() && pageConfig.grids.all { grid ->
            grid.modules.isNotEmpty()
        } && pageConfig.grids.flatMap { grid -> grid.modules }
            .any { it.moduleType.value == ModuleType.RUGBY_SQUAD_TABS.value }

        viewModel.hasSquadTabs.value = haveTabs
        if (viewModel.hasSquadTabs.value) {
            viewModel.getCategories(
                context = context,
                metadataCollections = metadataCollections
            )
        }

        // Only the first metadata collection is used. With an empty list, both metadata and teamId
        // fall back, and the team id becomes an empty string.
        val metadata = metadataCollections.firstOrNull()
        viewModel.loadSquad(
            preset = module.preset,
            metadataCollection = metadata,
            teamId = metadata?.targetEntityId
                ?: ""
        )
    }

    // The card design is read once from the module config and is not recomputed if the module
    // changes later.
    val colorTheme =
        remember { mutableStateOf(ResponseParser.fromValue(module.moduleConfig.listCardDesign)) }
    val categories = remember { mutableStateOf<List<Category>>(listOf()) }
    val uiState = viewModel.categoriesState.value.categories
    // Only a successful, non-null list updates the tabs. For example, three categories give a tab
    // count of 3 and so three pager pages. A Left or null result keeps the previous values.
    if (uiState is Either.Right) {
        uiState.value?.let {
            categories.value = it
            categoryTabsCount.value = it.size
        }
    }
    val squad = remember { mutableStateOf<RugbySquad?>(null) }
    // Uses the same preset.combine() key that loadSquad writes under.
    viewModel.squadStates[module.preset.combine()]?.squad?.let { squadEither ->
        when (squadEither) {
            is Either.Right -> {
                // A reload first stores Right(null) with loading set. Because only non-null
                // results replace the remembered squad, the previous squad stays on screen during
                // a reload.
                squadEither.value?.let {
                    squad.value = it
                }
            }

            is Either.Left -> {
                // Retry repeats the initial load with the same preset, first metadata collection
                // and team id fallback.
                ErrorView(
                    error = squadEither.leftValue,
                    onTryAgain = {
                        val metadata = metadataCollections.firstOrNull()
                        viewModel.loadSquad(
                            preset = module.preset,
                            metadataCollection = metadata,
                            teamId = metadata?.targetEntityId
                                ?: ""
                        )
                    }
                )
            }
        }
    }
    squad.value?.let { squad ->
        RugbyListPlayersDrawer(
            isLoading = viewModel.categoriesState.value.loading,
            isEnabled = viewModel.hasSquadTabs.value,
            categories = categories.value,
            preset = module.preset,
            pagerState = pagerState,
            squad = squad,
            players = listOf(
                squad.data.filter { it.role == Player2.PlayerRole.PLAYER },
                squad.data.filter { it.role == Player2.PlayerRole.COACHING_STAFF },
                squad.data.filter { it.role == Player2.PlayerRole.MEDICAL_STAFF }
            ),
            playerVariant = colorTheme.value,
            metadataCollections = metadataCollections,
            onPlayerClick = onPlayerClick,
            emptyState = module.state?.empty,
            onEmptyStateClick = onEmptyStateClick
        )
    }
    // The view model starts this flag as true and only sets it to false once a squad load
    // finishes, so the bar shows until the first load completes.
    if (viewModel.isLoading.value) {
        ProgressBarModule()
    }
}
