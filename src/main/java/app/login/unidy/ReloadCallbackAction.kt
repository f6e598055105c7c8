/*
 * Wraps a callback as a function object that simply forwards invoke to it.
 */
package app.login.unidy

public class ReloadCallbackAction(private val onSuccess: () -> Unit) : () -> Unit {
    public override operator fun invoke() {
        onSuccess()
    }
}
