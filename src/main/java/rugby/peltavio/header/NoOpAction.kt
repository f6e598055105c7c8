/*
 * Provides one shared () -> Unit callback whose invocation does nothing.
 */
package rugby.peltavio.header

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
