/*
 * Draws whichever composable lambda the shared state holds when it runs, so a setter writing that
 * state changes what is shown here.
 */
package app.module

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import unnamed.NodeUpdater

/**
 * Renders the composable content currently held in [state].
 */
class GenericScreenContent(private val state: MutableState<@Composable () -> Unit>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags and composer.skipping allow it, the whole group is skipped and
        // the previous output is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are emitted only while a trace is running.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1967599647,
                    changed,
                    -1,
                    "com.example.app.core.ui.generic.GenericScreen.<anonymous>.<anonymous> (GenericScreen.kt:111)"
                )
            }
            // The trace end event is sent only when NodeUpdater.render returns true.
            if (NodeUpdater.render(0, state.value, composer)) {
                traceEventEnd()
            }
        }
    }
}
