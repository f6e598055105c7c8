package app.module

/**
 * No-op lambda for list parameters.
 */
object NoOpListConsumer : (List<*>) -> Unit {
    /**
     * Ignores the list, for callers that require a list callback.
     */
    override fun invoke(it: List<*>) {}
}
