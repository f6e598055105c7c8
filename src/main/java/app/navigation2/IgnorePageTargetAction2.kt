/*
 * A shared, stateless PageTarget callback that accepts any target and does nothing.
 */
package app.navigation2

import app.carousel.state.PageTarget

object IgnorePageTargetAction2 : (PageTarget) -> Unit {
    override fun invoke(target: PageTarget) {
        // ignore
    }
}
