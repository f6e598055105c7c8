/*
 * Wraps a no-argument lambda in a callable object that simply runs it.
 */
package app.navigation3

class ActionInvoker(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
