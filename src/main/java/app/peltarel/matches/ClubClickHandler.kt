/*
 * Turns a club item click into a coroutine in the given scope that runs SelectClubEffect, so
 * instances can be passed wherever a (String) -> Unit click callback is expected.
 */
package app.peltarel.matches

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Helper class for club click handling
internal class ClubClickHandler(
    private val scope: CoroutineScope,
    private val onBottomSheetChange: (Boolean) -> Unit,
    private val selectedClubState: MutableState<String>?,
    private val onClubSelected: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        // Launching is needed because SelectClubEffect is a suspend function and invoke is not.
        scope.launch {
            SelectClubEffect(
                onBottomSheetChange = onBottomSheetChange,
                selectedClubState = selectedClubState,
                clubId = itemId,
                onClubSelected = onClubSelected
            )
        }
    }
}
