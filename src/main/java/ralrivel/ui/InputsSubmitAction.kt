package ralrivel.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Acción que maneja el submit de TODOS los inputs (estado local) del ticket con Coroutines.
 */
internal class InputsSubmitAction(
    private val viewModel: RalriVelViewModel2,
    private val idRalriVel: String,
    private val gameId:String
) : (Any?) -> Unit {

    // 'inputs' viene del UI
    override fun invoke(inputs: Any?) {
        // Null or a non-ArrayList value throws here.
        val values = inputs as java.util.ArrayList<String>

        // Returns immediately; booking is cancelled if the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            BookTicketCoroutine(viewModel, idRalriVel, gameId, values)()
        }
    }
}
