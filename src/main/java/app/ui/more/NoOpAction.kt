/*
 * A shared click callback that does nothing, for places that need a handler.
 */
package app.ui.more

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
