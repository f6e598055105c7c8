/*
 * Singleton two-string callback that ignores both arguments and does nothing.
 */
package app.navigation2

object NoOpStringPairAction : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) = Unit
}
