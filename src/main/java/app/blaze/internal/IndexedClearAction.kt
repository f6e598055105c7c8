/*
 * Reports its fixed index to the owner as the selected page, then clears the owner's pending
 * action.
 */
package app.blaze.internal

import kotlin.jvm.functions.Function0

private class IndexedClearAction(private val owner: PagerPageChangeListener, private val index: Int) : Function0<Unit> {
    override fun invoke() {
        owner.dispatchPageSelected(index)
        owner.pendingAction = null
    }
}
