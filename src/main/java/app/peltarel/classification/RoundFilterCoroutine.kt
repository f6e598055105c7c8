/*
 * Applies the first round of the list as the current selection, using the selected group's id as
 * the edition id, or an empty string when no group is chosen. rounds must not be empty, since
 * rounds[0] is read unconditionally.
 */
package app.peltarel.classification

import androidx.compose.runtime.MutableState
import app.carousel.params.Round
import competition.models.ClassificationType
import competition.models.EditionByCompetition

internal class RoundFilterCoroutine(
    private val viewModel: ClassificationViewModel,
    private val rounds: List<Round>,
    private val selectedGroup: MutableState<EditionByCompetition?>,
    private val selectedType: MutableState<ClassificationType?>
) {
    suspend operator fun invoke() {
        ClassificationViewModel.applyRoundSelection(
            viewModel,
            selectedGroup.value?.id ?: "",
            rounds[0],
            selectedType.value
        )
    }
}
