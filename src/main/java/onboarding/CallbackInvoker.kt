/*
 * Wraps a no-argument callback as a function object that runs it.
 */
package onboarding

class CallbackInvoker(val callback: () -> Unit) : () -> Unit {

    override operator fun invoke() {
        callback()
    }
}
