/*
 * Builds a click callback for a ticketing link. It maps the link's URL target to a button target
 * and passes that, with the ticket button, to the one handler chosen by index. It then runs a
 * completion callback.
 */
package app.navigation3

import app.carousel.matches.TicketButton
import app.carousel.matches.Ticketing
import app.football.model.ButtonTarget

class LinkTargetDispatcher(
    val index: Int,
    val handlers: List<((TicketButton, ButtonTarget) -> Unit)?>?,
    val onDone: () -> Unit,
    val request: TicketButton,
    val target: Ticketing
) : () -> Unit {
    override fun invoke() {
        // Only the exact value "_self" gives SELF, and every other value gives EXTERNAL.
        val buttonTarget = if (target.urlTarget == "_self") ButtonTarget.SELF else ButtonTarget.EXTERNAL
        // Only indices 0 to 4 are dispatched. For example, index 2 with "_self" calls
        // handlers[2](request, SELF). A null list, a null entry or any other index calls nothing.
        if (index == 0 && (handlers?.get(0)) != null) {
            handlers[0]!!(request, buttonTarget)
        }
        else if (index == 1 && (handlers?.get(1)) != null) {
            handlers[1]!!(request, buttonTarget)
        }
        else if (index == 2 && (handlers?.get(2)) != null) {
            handlers[2]!!(request, buttonTarget)
        }
        else if (index == 3 && (handlers?.get(3)) != null) {
            handlers[3]!!(request, buttonTarget)
        }
        else if (index == 4 && (handlers?.get(4)) != null) {
            handlers[4]!!(request, buttonTarget)
        }
        // This runs whether or not a handler was called.
        onDone()
    }
}
