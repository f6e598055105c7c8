package app.soltanex

// Applies the mapper to the item at the given index
class IndexedItemMapper<T, R>(
    private val mapper: (T) -> R,
    private val items: List<T>,
) : (Int) -> R {
    /**
     * The index must lie in 0 until items.size, or the list throws.
     */
    override fun invoke(index: Int): R = mapper(items[index])
}
