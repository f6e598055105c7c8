/*
 * Draws the clubs section for one edition. With no edition it shows the module's empty-state
 * widget, or a generic empty view when none is given. Otherwise it builds a paged team flow for
 * the first metadata collection's source and caches it in the view model's scope. It then shows
 * either an error view or the padded paged list. The view model's error state picks between the
 * two; retry clears that state and refreshes the paging items.
 */
package app.clubs

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.carousel.state.EmptyStateWidget
import app.carousel.state.MetadataCollection
import app.carousel.state.ModuleEmptyState
import app.error.ui.EmptyView
import app.error.ui.ErrorView
import app.ui.components.BoxWithPadding
import com.weldaria.maker.common.R
import ui.theme.Theme

object ClubsDrawer {

    @Composable
    fun drawClubs(
        viewModel: ClubsViewModel,
        metaDataCollections: List<MetadataCollection>,
        currentEdition: String,
        emptyState: ModuleEmptyState? = null,
        onEmptyStateClick: () -> Unit,
        onTeamClick: (teamId: String) -> Unit
    ) {

        if (currentEdition.isEmpty()) {
            emptyState?.let {
                EmptyStateWidget(emptyState = it, onClick = onEmptyStateClick)
            } ?: EmptyView(stringResource(R.string.no_results_available))
        } else {

            // remember has no keys, so the flow is built once while this composable stays in
            // composition; a new currentEdition or metaDataCollections in the same composition
            // does not rebuild it.
            val clubsListEdition = remember {
                viewModel.getTeamsByEditionUseCase.invoke(
                    metaDataCollections.firstOrNull()?.source ?: "",
                    currentEdition,
                    onErrorState = SetErrorStateLambda(viewModel)
                ).cachedIn(viewModel.viewModelScope)
            }
            val clubsPagingItems = clubsListEdition.collectAsLazyPagingItems()

            if (viewModel.errorState.value.error) {
                // The guard writes the placeholder flag only when it is still true, avoiding a
                // redundant state write on every recomposition while the error shows.
                if (viewModel.showPlaceholder.value) viewModel.showPlaceholder.value = false
                ErrorView(viewModel.errorState.value.errorType) {
                    with(viewModel) {
                        // Clearing the error first lets the next recomposition leave the error
                        // branch once refresh starts reloading.
                        errorState.value = ClubsViewModel.UiErrorPagedState()
                        clubsPagingItems.refresh()
                    }
                }
            } else {
                BoxWithPadding(
                    Modifier.padding(
                        horizontal = Theme.spacings.size40
                    )
                ) {
                    ShowTeamsEditionPagedList(viewModel, clubsListEdition) { teamId ->
                        onTeamClick(teamId)
                    }
                }
            }

        }
    }
}
