package consent

/**
 * Represents an empty action that performs no operation.
 */
private object EmptyAction : () -> Unit {
    /**
     * Does nothing; a call has no side effect and returns Unit.
     */
    override fun invoke() {
    }
}
