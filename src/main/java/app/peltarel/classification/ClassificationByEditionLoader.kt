/*
 * Loads filtered standings for one edition into the view model's state. Invoking the loader raises
 * the loading flag, encodes the filters into a query map and waits for the use case. On either
 * outcome it then clears loading and opens the drawers.
 */
package app.peltarel.classification

import app.either.Either
import app.repositories.UiError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap

class ClassificationByEditionLoader(
    private val viewModel: PeltaRelTabClassificationViewModel,
    private val editionId: String,
    private val filters: List<FilterDto>
) {

    suspend operator fun invoke() {
        viewModel.loadingMutable.value = true

        val filter = filters.encodeQueryMap()

        when (val result =
            viewModel.classificationFilterUseCase(editionId, filter, false)) {
            is Either.Right -> {
                viewModel.openDrawers()
                viewModel.loadingMutable.value = false
                viewModel.teamsMutable.value = false
                viewModel.standingsMutable.value = result.value
            }
            is Either.Left -> {
                viewModel.loadingMutable.value = false
                viewModel.openDrawers()
                // The teams flag is raised only for an empty-state error, so any other failure
                // leaves it false.
                viewModel.teamsMutable.value = result.leftValue is UiError.EmptyState
            }
        }
    }
}
