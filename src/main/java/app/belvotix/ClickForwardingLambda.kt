/*
 * Wraps a UiError callback as a Function1 object, passing each error straight through to it
 * unchanged.
 */
package app.belvotix

import app.repositories.UiError

internal class ClickForwardingLambda(
    private val callback: (UiError) -> Unit,
) : Function1<UiError, Unit> {
    override fun invoke(p1: UiError) {
        callback.invoke(p1)
    }
}
