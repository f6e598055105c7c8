/*
 * A callback that accepts a PageTarget and does nothing with it.
 */
package app.navigation2

import app.carousel.state.PageTarget

class IgnorePageTargetAction : Function1<PageTarget, Unit> {
    override fun invoke(it: PageTarget) {

    }
}
