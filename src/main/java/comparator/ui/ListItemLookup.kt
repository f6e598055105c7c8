package comparator.ui

// Maps an item index to the value computed for the item at that index
class ListItemLookup(
    val itemContent: (Any?) -> Any?,
    val items: List<Any?>
) :
    Function1<Any?, Any?> {
    /**
     * The index must be a Number within items' bounds, or the cast or lookup throws.
     */
    override fun invoke(index: Any?): Any? {
        return itemContent.invoke(items[(index as Number).toInt()])
    }
}
