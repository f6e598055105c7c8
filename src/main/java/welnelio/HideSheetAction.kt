/*
 * Callable that launches hiding the bottom sheet in the given scope, so invoke returns without
 * waiting for the hide to finish.
 */
package welnelio

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetAction(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope
): () -> Unit{
    override fun invoke(){
        scope.launch { hideSheetCoroutine(sheetState) }
    }
}
