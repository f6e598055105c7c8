/*
 * Turns a per-item type function into a lookup by list index.
 */
package ui.games

private class IndexedItemTypeFunction(
    private val typeFunction: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = typeFunction(items[index])
}
