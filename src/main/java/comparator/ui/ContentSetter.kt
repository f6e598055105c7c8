/*
 * Replaces the composable content held in a state with the given lambda, so readers of that state
 * recompose with it.
 */
package comparator.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class ContentSetter(val contentState: MutableState<Function2<Composer?, Int, Unit>>) :
    Function1<Function2<Composer?, Int, Unit>, Unit> {
    override fun invoke(uiContent: Function2<Composer?, Int, Unit>) {
        contentState.value = uiContent
    }
}
