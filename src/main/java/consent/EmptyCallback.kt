/*
 * Zero-argument callback whose invoke does nothing, for any () -> Unit slot.
 */
package consent

internal object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
