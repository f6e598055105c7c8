/*
 * Wraps a callback so it can be passed as a function object.
 */
package onboarding

class HideCallbackInvoker(val callback: () -> Unit) : () -> Unit {

    override operator fun invoke() {
        callback()
    }
}
