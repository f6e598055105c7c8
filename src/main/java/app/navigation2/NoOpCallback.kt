/*
 * A stateless singleton callback whose invocation has no effect.
 */
package app.navigation2

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
