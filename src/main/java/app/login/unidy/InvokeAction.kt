package app.login.unidy

/**
 * Forwards to the wrapped callback.
 */
class InvokeAction(val callback: () -> Unit) : Function0<Unit> {
    /**
     * This holds no state. The call site keeps one instance stable with remember.
     */
    override fun invoke() { callback() }
}
