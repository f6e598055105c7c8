/*
 * Callable whose invoke launches a coroutine that first hides the bottom sheet and then opens the
 * ad privacy settings with the stored context.
 */
package welnelio

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenAdsPrivacyAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val context: Context
): () -> Unit{
    override fun invoke() {
        scope.launch { hideSheetAndOpenAdsPrivacy(sheetState,context) }
    }
}
