/*
 * Fetches the competition skeleton to get its edition id, then fetches the classification for that
 * edition. It writes a loading state and then the result into the view model's classification map,
 * under the key combined from the preset.
 */
package football.ui.stats

import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either

class LoadClassificationAction(
    private val viewModel: StatsViewModel,
    private val request: Preset,
) {
    suspend operator fun invoke() {
        val key = combine(request)
        viewModel.classificationState[key] = StatsViewModel.UiStateClassification(loading = true)

        // Obtenemos el skeleton para saber el id de edición
        val skeletonResult = viewModel.getCompetitionSkeletonUseCase(request.competition ?: "")
        val skeleton = when (skeletonResult) {
            is Either.Left -> {
                // A skeleton error is stored as the result and ends the call, so the
                // classification is never requested without an edition id.
                viewModel.classificationState[key] = StatsViewModel.UiStateClassification(loading = false, classificationInfo = skeletonResult)
                return
            }
            is Either.Right -> skeletonResult.value
        }
        val editionId = skeleton.edition.id

        val result = viewModel.getClassificationUseCase(request, editionId)
        viewModel.classificationState[key] =
            StatsViewModel.UiStateClassification(loading = false, classificationInfo = result)
    }
}
