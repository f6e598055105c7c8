package app.navigation4

/**
 * Function that runs the wrapped [action].
 */
class ActionWrapper(val action: () -> Unit) : () -> Unit {
    /**
     * Each call runs action once, so the wrapper works anywhere a () -> Unit is expected.
     */
    override fun invoke() = action()
}
