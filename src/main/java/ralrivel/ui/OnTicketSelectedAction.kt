/*
 * Click handler for one country. It stores the country's name in the stage text state, clears the
 * loading flag, and then passes stage and the country's isoCode to onConfirm.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState
import app.ralrivel.model.Country

internal class OnTicketSelectedAction(
    private val itemViewModel: Country,
    private val onConfirm: (String, String) -> Unit,
    private val stage: String,
    private val stageState: MutableState<String>,
    private val loadingState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        stageState.value = itemViewModel.name
        loadingState.value = false
        onConfirm(stage, itemViewModel.isoCode)
    }
}
