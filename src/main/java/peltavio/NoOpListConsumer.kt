/*
 * Accepts a list of ActionContent and discards it, acting as a do-nothing callback.
 */
package peltavio

import app.ui.action.ActionContent

object NoOpListConsumer : (List<ActionContent>) -> Unit {
    override fun invoke(actions: List<ActionContent>) {}
}
