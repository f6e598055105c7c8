/*
 * A singleton () -> Unit whose invoke does nothing when called.
 */
package app.navigation2

object NoOpAction2 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
