/*
 * Shared do-nothing callback for slots that need a () -> Unit.
 */
package app.navigation2

internal object UnitProvider : () -> Unit {
    override fun invoke() = Unit
}
