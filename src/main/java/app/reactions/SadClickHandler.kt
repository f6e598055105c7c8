/*
 * A function object that records a sad reaction for one reaction id through the view model, then
 * closes the modal bottom sheet from a coroutine on the supplied scope.
 */
package app.reactions

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.repositories.ReactionsRepository.ReactionSection

class SadClickHandler(
    private val viewModel: ReactionsViewModel,
    private val reaction: ReactionSection,
    private val reactionId: String,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        viewModel.clickReaction(reaction, reactionId, "sad")
        // hide() suspends, so it runs in a coroutine; the reaction is recorded before the sheet
        // starts closing and does not wait for it.
        scope.launch {
            HideBottomSheetAfterClickCoroutine(sheetState)
        }
    }
}
