/*
 * A one-argument callback that overwrites the held String state with each value it receives.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ComparatorStateSetter(
    val state: MutableState<String>,
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(newValue: String) {
        state.value = newValue
    }
}
