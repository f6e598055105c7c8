/*
 * Loads one competition's classification through the view model's use case, publishing a loading
 * state before the call and the result after it.
 */
package ui.classification.competition

import app.carousel.state.Preset

internal class GetCompetitionClassificationInfoLambda(
    private val viewModel: ClassificationCompetitionViewModel,
    private val competitionId: String,
    private val request: Preset,
) {

    /**
     * Each call replaces the whole entry, so an earlier result is dropped while loading. A Left
     * error from the use case is stored unchanged.
     */
    suspend operator fun invoke() {

        viewModel.uiStates[competitionId] = ClassificationCompetitionViewModel.UiState(loading = true)

        val result = viewModel.getClassificationCompetitionUseCase.invoke(request)

        viewModel.uiStates[competitionId] = ClassificationCompetitionViewModel.UiState(
            loading = false,
            classificationInfo = result
        )

    }
}
