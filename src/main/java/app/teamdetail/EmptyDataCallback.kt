/*
 * Stores the received emptiness flag in the shared Compose state, so observers recompose, then
 * logs the stored value and the flag under a fixed tag.
 */
package app.teamdetail

import androidx.compose.runtime.MutableState
import app.logging.AppLogger

class EmptyDataCallback(private val emptyDataState: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) {
        emptyDataState.value = isEmpty
        AppLogger.tag("ExampleDelegatesTAG")
        AppLogger.info("ENTRA EN ON EMPTY DATA data: ${emptyDataState.value}")
        AppLogger.tag("ExampleDelegatesTAG")
        AppLogger.info("ENTRA EN ON EMPTY DATA result: $isEmpty")
    }
}
