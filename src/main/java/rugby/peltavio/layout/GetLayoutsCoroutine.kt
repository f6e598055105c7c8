/*
 * Loads the layouts for the view model's layoutType, picks one to show, and sets the view model's
 * error, loading and header state from the result. A failed request shows the error view. An empty
 * list sets matchLoading and picks no layout. After isLoading is cleared, any selected match goes
 * to TeamsColorCoroutine in the view model's scope.
 */
package rugby.peltavio.layout

import androidx.lifecycle.viewModelScope
import app.either.Either
import app.carousel.state.ModuleType
import kotlinx.coroutines.launch

/**
 * Lambda for getLayouts coroutine.
 */
class GetLayoutsCoroutine(
    val outerViewModel: RugbyPeltaVioLayoutViewModel,
    val filterId: String?,
) {
    suspend fun invoke() {
        // The layouts of the page's type ("rugby_match" unless the route names another). A failed
        // request shows the error view.
        val layoutsEither = outerViewModel.getLayoutsUseCase(outerViewModel.layoutType)
        if (layoutsEither is Either.Left) {
            outerViewModel.setErrorVisible(true)
            outerViewModel.isLoading.value = false
            return
        }
        // Only reached when the result is not Left, so it is read as Right.
        val layouts = (layoutsEither as Either.Right).value.data
        if (layouts.isEmpty()) {
            outerViewModel.matchLoading.value = true
        } else {
            // A layout without metadata collections is taken but the loop goes on, so a later
            // competition layout can replace it. A matching competition layout stops the loop.
            // Example: for [plain, competition X] with competitionId X, the second layout is the
            // one kept.
            for (layout in layouts) {
                if (layout.metadataCollections.isEmpty()) {
                    outerViewModel.getBrandings(layout)
                    outerViewModel.layout.value = layout
                } else {
                    // Only the first metadata collection of each layout is checked.
                    val metadataCollection = layout.metadataCollections.first()
                    if (metadataCollection.targetEntity == "competition") {
                        // With an empty competitionId and a null filterId, the id is compared with
                        // an empty string.
                        val competitionId = metadataCollection.targetEntityId
                        // Falls back to the filter id when no competition id is set
                        if (competitionId == outerViewModel.competitionId.ifEmpty { filterId ?: "" }) {
                            outerViewModel.getBrandings(layout)
                            outerViewModel.layout.value = layout
                            break
                        }
                    }
                }
            }

            // If no layout was chosen, the chain gives null and the header stays visible.
            val firstGridModule =
                outerViewModel.layout.value?.grids
                    ?.first()
                    ?.modules
                    ?.first()
                    ?.moduleType
            outerViewModel.isHeaderVisible.value =
                firstGridModule != ModuleType.MODULE_RUGBY_MATCH_CENTER_HEADER
        }
        outerViewModel.isLoading.value = false
        // Get Selected Match Teams and set theme variables
        outerViewModel.selectedTab.value?.let { match ->
            outerViewModel.viewModelScope.launch {
                TeamsColorCoroutine(outerViewModel, match).invoke()
            }
        }
    }
}
