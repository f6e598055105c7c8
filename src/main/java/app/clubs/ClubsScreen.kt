/*
 * Shows the clubs screen. On first composition it asks the view model to load clubs info for the
 * metadata collections, then renders from the current-edition state. A Left shows an error view
 * whose retry runs the same load. A Right with an edition delegates to ClubsDrawer with that
 * edition's id and the module's empty state; a Right holding null draws nothing.
 */
package app.clubs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.state.MetadataCollection
import app.carousel.state.Module
import app.either.Either
import app.error.ui.ErrorView
import kotlinx.coroutines.launch

object ClubsScreen {

    @Composable
    fun showClubsScreen(
        isClubEmpty: Boolean,
        module: Module,
        metaDataCollections: List<MetadataCollection>,
        viewModel: ClubsViewModel = hiltViewModel(),
        onEmptyStateClick: () -> Unit,
        onTeamClick: (teamId: String) -> Unit
    ) {
        // Keyed on Unit, the effect runs once per entry into composition; launching in
        // viewModelScope lets the load continue even if this composable leaves composition.
        LaunchedEffect(key1 = Unit) {
            viewModel.viewModelScope.launch {
                viewModel.getClubsInfo(metaDataCollections)
            }
        }

        val editionCurrentState = viewModel.editionCurrentState.value.clubsEditionCurrent

        when (editionCurrentState) {
            is Either.Left -> {
                ErrorView(editionCurrentState.leftValue, onRetry = {
                    viewModel.viewModelScope.launch {
                        viewModel.getClubsInfo(metaDataCollections)
                    }
                })
            }

            is Either.Right -> {
                editionCurrentState.value?.let { edition ->
                    ClubsDrawer.drawClubs(
                        viewModel,
                        metaDataCollections,
                        edition.id,
                        module.state?.empty,
                        onEmptyStateClick,
                        { teamId -> onTeamClick(teamId) }
                    )
                }
            }
        }
    }
}
