/*
 * Singleton function that returns null for every input, used as a content type.
 */
package rugby.peltavio.layout

internal class NoKeyProvider private constructor() : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        val instance = NoKeyProvider()
    }
}
