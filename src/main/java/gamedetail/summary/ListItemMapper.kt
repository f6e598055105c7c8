/*
 * Maps a list index to the mapper's result for that item.
 */
package gamedetail.summary

class ListItemMapper(
    private val mapper: ReturnNullFunction,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return mapper(items[i])
    }
}
