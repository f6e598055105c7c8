/*
 * Maps the item at an index through the given function. An out-of-range index throws.
 */
package app.ui.more

class ItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
