/*
 * Wraps a state that holds composable content in a two-argument composable lambda; each call reads
 * the state's current value and passes it, with the composer, to NodeUpdater.renderContent.
 */
package comparator.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import unnamed.NodeUpdater

internal class ComparatorScreenContent(
    val contentState: MutableState<Function2<Composer, Int, Unit>>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        NodeUpdater.renderContent(0, contentState.value, composer)
    }
}
