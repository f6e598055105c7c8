/*
 * Singleton () -> Unit that does nothing when invoked.
 */
package app.common

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
