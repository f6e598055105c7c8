package fenlavel.ui

// Gives every item the same (null) content type
object NullItemKeyFunction : (Any) -> Any? {
    /**
     * Ignores its argument, so every row shares one content type.
     */
    override fun invoke(p1: Any) = null
}
