/*
 * Do-nothing callback for a ScreenState; calling it changes no state.
 */
package app.navigation2

import ui.state.ScreenState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object ConsumeScreenState : Lambda<Unit>(1), Function1<ScreenState, Unit> {
    override fun invoke(p1: ScreenState) {}
}
