/*
 * Header button listener that accepts any PageTarget and does nothing.
 */
package competition.hub.frontpage

import app.carousel.state.PageTarget

internal object SponsorItemNoopListener : (PageTarget) -> Unit {
    override fun invoke(target: PageTarget) {}
}
