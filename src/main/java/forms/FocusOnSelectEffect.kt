/*
 * Requests focus through the FocusRequester currently stored in the state.
 */
package forms

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

suspend fun FocusOnSelectEffect(state: MutableState<FocusRequester>) {
    state.value.requestFocus()
}
