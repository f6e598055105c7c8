/*
 * Draws the comparator tab row. It hands pagerState to CategorizedTabRow and supplies the tab
 * content as a composable lambda built from that same state, the screen state and a coroutine
 * scope.
 */
package comparator.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import app.tabs.CategorizedTabRow

class ComparatorPagerLambda(
    val pagerState: PagerState,
    val screenState: ComparatorScreenState,
    val coroutineScope: CoroutineScope,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The inner lambda is remembered under a fixed key in this composer, so a recomposition
     * updates the existing instance instead of making a new one.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val state = this.pagerState
        CategorizedTabRow(
            state,
            false,
            composableLambda(
                composer,
                -1898408386,
                true,
                ComparatorTabRowContent(state, screenState, coroutineScope),
            ) as @Composable () -> Unit,
        )
    }
}
