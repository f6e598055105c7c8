/*
 * Stateless zero-argument callback whose invoke does nothing.
 */
package consent

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
