/*
 * Waits one second, then sets the given flag back to false.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun DelayResetCoroutine(state: MutableState<Boolean>) {
    delay(1000L)
    state.value = false
}
