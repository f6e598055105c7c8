/*
 * Shows a filterable, paged player list inside a drawer. On first entry it seeds the view model's
 * query and loads filter options enabled by the preset. On each recomposition it reads the filter
 * state from the view model and maps it to filter objects for a pager, which is rebuilt when its
 * inputs change. The view model, the coroutine scope and the `autoSelect` flag are shared with the
 * top-bar actions and the drawer.
 */
package ui.belvotix

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.carousel.state.Module
import app.carousel.state.ModuleEmptyState
import app.carousel.state.Preset
import app.belvotix.ClickForwardingLambda
import app.belvotix.MappedPagingFlow
import app.football.players.Player2
import app.repositories.FilteredTeamsFactory
import app.ui.action.ActionContent
import com.weldaria.maker.repositories.remote.dto.FilterDto
import playercard.PlayersListCardVariant

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BelvoTixScreen(
    viewModel: BelvoTixViewModel = hiltViewModel(),
    preset: Preset?,
    source: String,
    competitionId: String,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
    onClick: (Player2, String) -> Unit,
    topBarActions: (List<ActionContent>) -> Unit,
    topBarExtraContent: (extraContent: (@Composable () -> Unit)?) -> Unit,
    module: Module
) {
    val scope = rememberCoroutineScope()
    // Survives configuration changes and is passed to both the top-bar actions and the drawer as
    // `openBottomSheet`, so both work on one flag.
    val autoSelect = rememberSaveable { mutableStateOf(false) }

    // Keyed on null, so this runs once when the screen enters composition. Later changes to
    // `source`, `preset` or `competitionId` are not re-applied here.
    LaunchedEffect(null) {
        // When `source` is empty, the saved "source" entry is used, and a missing entry becomes an
        // empty string.
        viewModel.query.value = source.ifEmpty { viewModel.savedStateHandle.get<String>("source") }.orEmpty()
        // Comparing with `== true` means a null preset loads no filter options.
        if (preset?.nationalityFilter == true) {
            viewModel.getNationalities()
        }

        if (preset?.positionFilter == true) {
            viewModel.loadPositions()
        }

        if (preset?.teamFilter == true) {
            viewModel.getCompetitionTeams(competitionId = competitionId)
        }
    }

    BelvoTixTopBarActions(
        viewModel = viewModel,
        preset = preset,
        topBarActions = topBarActions,
        scope = scope,
        openBottomSheet = autoSelect)

    // This is checked on every recomposition. When filters are closed, an empty lambda replaces
    // the search bar content.
    if (viewModel.isFiltersOpen()) {
        topBarExtraContent {
            BelvoTixSearchBar(
                viewModel = viewModel
            )
        }
    } else {
        topBarExtraContent {}
    }

    // Falls back to DEFAULT when variantKey matches no entry; keyed on variantKey, so a later
    // change to the module's variant is picked up.
    var playerListCardVariant by remember(module.variantKey) {
        mutableStateOf(
            PlayersListCardVariant.entries.find {
                it.key == module.variantKey
            } ?: PlayersListCardVariant.A
        )
    }

    val moduleId = module.id
    val stateRef = viewModel.getFiltersState()
    // Pairs are added in a fixed order: position, team, nationality, then name. Empty values are
    // skipped.
    val filters = buildList {
        if (stateRef.positionFilter.isNotEmpty()) add("position" to stateRef.positionFilter)
        if (stateRef.teamFilter.isNotEmpty()) add("team" to stateRef.teamFilter)
        if (stateRef.nationalityFilter.isNotEmpty()) add("nationality" to stateRef.nationalityFilter)
        // The name filter only applies from three characters on
        if (stateRef.nameFilter.length >= 3) add("name" to stateRef.nameFilter)
    }
    val onResultCallback = ClickForwardingLambda(PutStateAction(viewModel, moduleId))
    val repository = viewModel.belvoTixUseCase.state
    // Maps each pair to a backend field name. The null branch is not reached by the four names
    // built above.
    val filterObjects = filters.mapNotNull { (name, value) ->
        when (name) {
            "name" -> FilterDto(field = "nameOrNicknameLike", value = value)
            "team" -> FilterDto(field = "team", value = value)
            "nationality" -> FilterDto(field = "nationalityOrSecondNationality", value = value)
            "position" -> FilterDto(field = "position", value = value)
            else -> null
        }
    }
    // `filters` is a new list on each recomposition, but list equality compares contents, so
    // identical filters keep the same pager. The prefetch distance is 10 × 1.5 = 15 items.
    val pager = remember(viewModel.getQuery(), competitionId, filters, moduleId) { Pager(
        config = PagingConfig(
            pageSize = 10,
            prefetchDistance = (10 * 1.5).toInt()
        ),
        pagingSourceFactory = FilteredTeamsFactory(
            repository,
            viewModel.getQuery(),
            competitionId,
            ArrayList(filterObjects),
            onResultCallback
        ),
    ) }
    BelvoTixDrawer(
        players = remember(pager) { MappedPagingFlow(pager.flow)
            .cachedIn(viewModel.viewModelScope) },
        onClick = onClick,
        viewModel = viewModel,
        belvoTixVariant = playerListCardVariant,
        emptyState = emptyState,
        onEmptyStateClick = onEmptyStateClick,
        module = module,
        openBottomSheet = autoSelect,
        scope = scope,
        competitionId = competitionId
    )
}
