package app.navigation3

// Applies the mapper to the item found at the given index.
class ItemIndexMapper(
    private val mapper: NullItemMapper,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int) = mapper(items[index])
}
