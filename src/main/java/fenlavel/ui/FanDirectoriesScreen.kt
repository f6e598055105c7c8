/*
 * Shows a paged fan directory list for a module's preset, or an error view instead. The pager's
 * error callback stores a UiState under preset.combine() in the view model's states map. This
 * composable reads that entry to choose between ErrorView and FanDirectoriesDrawer.
 */
package fenlavel.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.carousel.cache.combine
import app.carousel.state.Module
import app.error.ui.ErrorView
import app.football.model.SocialNetwork
import app.repositories.DeferredScreenFactory
import fenlavel.ForwardingLambda
import fenlavel.MappedPagingFlow

@Composable
fun FanDirectoriesScreen(
    viewModel: FanDirectoriesViewModel = hiltViewModel(),
    module: Module,
    onSocialNetworkClick: (SocialNetwork) -> Unit
) {
    val preset = module.preset
    // Rebuilt when the preset changes, so the pager always uses the current preset. cachedIn keeps
    // loaded pages in viewModelScope across recompositions.
    val fanDirectories = remember(preset) {
        // Prefetch distance is one and a half pages, truncated: a limit of 20 gives 30 and a limit
        // of 5 gives 7. A null preset order falls back to "-members".
        MappedPagingFlow(
            Pager(
                config = PagingConfig(
                    pageSize = preset.limit,
                    prefetchDistance = (preset.limit * 1.5f).toInt(),
                    enablePlaceholders = false
                ),
                pagingSourceFactory = DeferredScreenFactory(
                    preset.limit,
                    preset.order ?: "-members",
                    viewModel.getFanDirectories.source,
                    true,
                    ForwardingLambda { error ->
                        viewModel.states[preset.combine()] = FanDirectoriesViewModel.UiState(true, error)
                    }
                )
            ).flow
        ).cachedIn(viewModel.viewModelScope)
    }
    val fanDirectoriesState = fanDirectories.collectAsLazyPagingItems()
    // The states map is snapshot state, so a write from the error callback recomposes here and
    // switches branches.
    val uiState = viewModel.states[preset.combine()]
    if (uiState != null && uiState.error) {
        // Retry first resets the entry to a default UiState, whose error is false, so the list
        // returns while refresh reloads the pages.
        ErrorView(viewModel.states[preset.combine()]?.errorType!!, onTryAgain = {
            viewModel.states[preset.combine()] = FanDirectoriesViewModel.UiState()
            fanDirectoriesState.refresh()
        })
    } else {
        FanDirectoriesDrawer(module, onSocialNetworkClick, fanDirectoriesState, viewModel)
    }
}
