/*
 * Turns a String state into a setter that can be passed as a text-change callback.
 */
package onboarding

import androidx.compose.runtime.MutableState

class SetTextAction(val textState: MutableState<String>) : (String) -> Unit {

    override operator fun invoke(text: String) {
        textState.value = text
    }
}
