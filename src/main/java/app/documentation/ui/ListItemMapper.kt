/*
 * Returns the mapper's result for the item at a given index; an index outside items throws.
 */
package app.documentation.ui

class ListItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]

        return mapper(item)
    }
}
