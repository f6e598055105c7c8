/*
 * A shared callback that does nothing, for navigation hooks that need no action.
 */
package app.navigation2

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
