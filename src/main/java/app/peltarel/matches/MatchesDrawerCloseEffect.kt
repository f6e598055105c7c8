package app.peltarel.matches

import androidx.compose.runtime.MutableState

class MatchesDrawerCloseEffect(
    private val drawerController: PeltaRelTabMatchesViewModel,
    private val isOpen: MutableState<Boolean>,
) {

    /**
     * Loading flags are cleared first, then isOpen is set to false.
     */
    suspend operator fun invoke() {
        drawerController.hideLoadingFlags()
        isOpen.value = false
    }
}
