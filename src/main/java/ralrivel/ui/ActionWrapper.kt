/*
 * Wraps a no-argument callback as a function object, so invoking the wrapper runs the callback.
 */
package ralrivel.ui

public class ActionWrapper : () -> Unit {
    private val callback: () -> Unit

    public constructor(callback: () -> Unit) {
        this.callback = callback
    }

    public override operator fun invoke() {
        callback()
    }
}
