/*
 * Shared callback instance whose invoke does nothing at all.
 */
package consent

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
