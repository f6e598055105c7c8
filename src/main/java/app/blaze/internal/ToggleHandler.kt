/*
 * Passes each open or closed toggle to a collection tied to the pager host's view lifecycle.
 */
package app.blaze.internal

import blaze.helpers.BlazeHelpers

class ToggleHandler(val holder: PagerHost) : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        BlazeHelpers.collectOnViewLifecycle(holder, LifecycleRepeatContinuation(holder, isOpen))
    }
}
