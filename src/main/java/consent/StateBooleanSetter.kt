/*
 * Adapts a MutableState<Boolean> into a (Boolean) -> Unit that writes each argument into it.
 */
package consent

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class StateBooleanSetter(private val state: MutableState<Boolean>) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        state.value = it
    }
}
