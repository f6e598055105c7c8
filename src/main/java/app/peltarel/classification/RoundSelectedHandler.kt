/*
 * Click handler for a round chip. Picking the round already held in selectedRound does nothing.
 * Otherwise it stores the round, stores the type resolved for it, and then applies the selection
 * with the selected group's id. That id falls back to an empty string when no group is chosen.
 */
package app.peltarel.classification

import androidx.compose.runtime.MutableState
import app.carousel.params.Round
import competition.models.ClassificationType
import competition.models.EditionByCompetition

internal class RoundSelectedHandler(
    private val viewModel: ClassificationViewModel,
    private val selectedRound: MutableState<Round?>,
    private val selectedType: MutableState<ClassificationType?>,
    private val selectedGroup: MutableState<EditionByCompetition?>
) : (Round) -> Unit {

    override fun invoke(roundSelected: Round) {
        if (roundSelected != selectedRound.value) {
            selectedRound.value = roundSelected
            selectedType.value = ClassificationViewModel.resolveRoundType(roundSelected)
            ClassificationViewModel.applyRoundSelection(viewModel, selectedGroup.value?.id ?: "", roundSelected, selectedType.value)
        }
    }
}
