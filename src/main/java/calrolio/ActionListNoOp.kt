/*
 * Action-list callback that ignores every list it receives.
 */
package calrolio

object ActionListNoOp : (List<*>) -> Unit {
    override fun invoke(actions: List<*>) {
        return
    }
}
