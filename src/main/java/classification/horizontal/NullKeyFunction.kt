/*
 * Key function that returns null for every input, whatever the item.
 */
package classification.horizontal

object NullKeyFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
