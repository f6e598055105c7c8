/*
 * Singleton callback that does nothing, for slots that need a no-argument function.
 */
package app.navigation2

object NoOpAction3 : Function0<Unit> {
    override fun invoke() = Unit
}
