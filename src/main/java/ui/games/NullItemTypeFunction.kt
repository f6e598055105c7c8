/*
 * A type function that returns null for every item.
 */
package ui.games

private object NullItemTypeFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
