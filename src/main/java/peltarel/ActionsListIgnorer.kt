/*
 * Accepts a list of actions and does nothing with it.
 */
package peltarel

object ActionsListIgnorer : (List<*>) -> Unit {
    override fun invoke(actions: List<*>) {

    }
}
