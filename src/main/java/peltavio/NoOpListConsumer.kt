package peltavio

/**
 * Tab-list callback that ignores every list it receives.
 */
object NoOpListConsumer : (List<Tab>) -> Unit {
    override fun invoke(actions: List<Tab>) {}
}
