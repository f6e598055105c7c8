/*
 * Wraps a callback in a class that is itself a `() -> Unit`, so calling an instance just runs the
 * wrapped action.
 */
package app.ui.utils

class ConfirmationAction(val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()

}
