/*
 * Shared callback that does nothing, usable wherever a () -> Unit is required.
 */
package app.blaze.internal

object EmptyAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
