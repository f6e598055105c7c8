/*
 * Returns a fresh Boolean Compose state set to false on every call, never a shared instance.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object FalseStateFactoryFourth : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
