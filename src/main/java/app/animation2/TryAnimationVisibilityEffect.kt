/*
 * Sets the given boolean state to true; nothing in the body suspends.
 */
package app.animation2

import androidx.compose.runtime.MutableState

suspend fun TryAnimationVisibilityEffect(state: MutableState<Boolean>) {
    state.value = true
}
