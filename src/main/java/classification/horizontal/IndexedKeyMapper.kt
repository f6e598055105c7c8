/*
 * Maps a list index to a key by applying keySelector to the item at that index; an index outside
 * items throws.
 */
package classification.horizontal

class IndexedKeyMapper(
    val keySelector: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        items[index].let { item ->
            keySelector(item)
        }
}
