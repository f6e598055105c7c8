/*
 * Maps any item to null; the override narrows its return type to Nothing?.
 */
package app.ui.more

object NullMapper : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
