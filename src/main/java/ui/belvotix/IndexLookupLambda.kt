package ui.belvotix

private class IndexLookupLambda(
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Throws for an index outside items, otherwise always returns null.
     */
    override fun invoke(index: Int): Any? {
        // The item is looked up, but no content type is given for it
        items[index]
        return null
    }
}
