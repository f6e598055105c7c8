/*
 * Reusable no-op () -> Unit callback, used for the dialog's dismiss request.
 */
package welnelio

object EmptyAction: () -> Unit {
    override fun invoke() = Unit
}
