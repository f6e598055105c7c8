/*
 * A shared do-nothing callback for slots that require a () -> Unit.
 */
package app.navigation2

internal object EmptyAction2 : Function0<Unit> {
    override fun invoke() { }
}
