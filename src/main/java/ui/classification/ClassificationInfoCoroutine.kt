/*
 * Loads the current edition for a preset, then the classification for that edition, and records
 * both results in the view model's snapshot maps under the team id. The classification is fetched
 * only when the edition call succeeds with a non-null value; otherwise only the edition result is
 * stored.
 */
package ui.classification

import app.carousel.state.Preset
import app.either.Either

class ClassificationInfoCoroutine(
    private val viewModel: ClassificationViewModel,
    private val request: Preset,
    private val teamId: String
) {

    suspend fun run() {
        viewModel.getEditionsCurrentUseCase((request)).also { editionsResult ->
            when (editionsResult) {
                is Either.Left -> null
                is Either.Right -> editionsResult.value?.let { editions ->
                    val editionId = editions.id
                    // Success or failure, this result replaces any earlier classification entry
                    // for the team and is written before the edition entry.
                    viewModel.getClassificationUseCase((request), editionId).also { result ->
                        viewModel.classificationStates.put(
                            teamId, ClassificationViewModel.UiState(
                                classificationInfo = result
                            )
                        )
                    }
                }
            }
            // The edition result is stored whether it succeeded or failed
            viewModel.teamEditionStates.put(
                teamId, ClassificationViewModel.UiStateEditionCurrent(
                    teamEdition = editionsResult
                )
            )
        }
    }
}
