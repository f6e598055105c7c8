/*
 * Handles choosing a club: passes false to onBottomSheetChange, toggles the selection so choosing
 * the current id again clears it, then reports the id.
 */
package app.peltarel.matches

import androidx.compose.runtime.MutableState

suspend fun SelectClubEffect(
    onBottomSheetChange: (Boolean) -> Unit,
    selectedClubState: MutableState<String>?,
    clubId: String,
    onClubSelected: (String) -> Unit
) {
    onBottomSheetChange(false)
    if (selectedClubState?.value == clubId) {
        selectedClubState?.value = ""
    } else {
        selectedClubState?.value = clubId
    }
    // The id is reported even when the selection was just cleared.
    onClubSelected(clubId)
}
