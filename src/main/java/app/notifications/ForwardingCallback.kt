/*
 * Wraps a lambda in a class; invoking it just calls the callback.
 */
package app.notifications

class ForwardingCallback(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
