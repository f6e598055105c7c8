/*
 * A shared function object that does nothing when invoked.
 */
package app.blaze.internal

internal object UnitProvider : () -> Unit {
    override fun invoke() {
    }
}
