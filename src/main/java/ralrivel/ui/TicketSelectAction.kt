/*
 * Acts as a no-argument callback that copies the chosen ticket's name into the title state, sets
 * the visible state to false, and passes both ids to onSelect.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState
import app.ralrivel.model.StreetType
import kotlin.jvm.functions.Function0

class TicketSelectAction(
    private val ticket: StreetType,
    private val onSelect: (String, String) -> Unit,
    private val ralriVelId: String,
    private val titleState: MutableState<String>,
    private val visibleState: MutableState<Boolean>
) : Function0<Unit> {

    /**
     * Both states change before onSelect runs.
     */
    override fun invoke() {
        titleState.value = ticket.name
        visibleState.value = false
        onSelect(ralriVelId, ticket.id)
    }

}
