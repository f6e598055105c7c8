/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.stats3

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
