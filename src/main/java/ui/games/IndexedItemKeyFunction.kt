/*
 * Turns a per-item key function into a lookup by list index.
 */
package ui.games

private class IndexedItemKeyFunction(
    private val keyFunction: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = keyFunction(items[index])
}
