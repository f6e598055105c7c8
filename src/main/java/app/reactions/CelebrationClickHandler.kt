/*
 * A function object that records a celebration reaction for one reaction id through the view
 * model, then closes the modal bottom sheet from a coroutine on the supplied scope.
 */
package app.reactions

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.repositories.ReactionsRepository.ReactionSection

class CelebrationClickHandler(
    private val viewModel: ReactionsViewModel,
    private val reaction: ReactionSection,
    private val reactionId: String,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        viewModel.clickReaction(reaction, reactionId, "celebration")
        // hide() suspends, so it needs a coroutine; the click is recorded first and does not wait
        // for the sheet to finish closing.
        scope.launch {
            HideBottomSheetCoroutine(sheetState)
        }
    }
}
