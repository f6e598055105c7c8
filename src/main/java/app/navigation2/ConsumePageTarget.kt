/*
 * Do-nothing callback for a PageTarget; any page target passed in is ignored.
 */
package app.navigation2

import app.carousel.state.PageTarget
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object ConsumePageTarget : Lambda<Unit>(1), Function1<PageTarget, Unit> {
    override fun invoke(p1: PageTarget) {}
}
