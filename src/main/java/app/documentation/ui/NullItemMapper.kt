/*
 * Maps every item, null included, to null.
 */
package app.documentation.ui

object NullItemMapper : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
