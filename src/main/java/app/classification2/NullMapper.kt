/*
 * Maps every input to null; NULL_MAPPER is one shared instance.
 */
package app.classification2

class NullMapper : (Any?) -> Any? {
    companion object {
        val NULL_MAPPER = NullMapper()
    }
    override fun invoke(item: Any?): Any? = null
}
