/*
 * Wraps a no-argument callback so it can be passed as a function value.
 */
package peltavio

class ClickAction(private val onAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        onAction()
    }
}
