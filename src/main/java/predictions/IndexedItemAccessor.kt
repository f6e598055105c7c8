package predictions

/**
 * Reads the item at the given index and always returns null.
 */
internal class IndexedItemAccessor(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Still throws IndexOutOfBoundsException when index is outside the list.
        items[index]
        return null
    }
}
