/*
 * Singleton no-op () -> Unit that can fill any slot of that function type.
 */
package app.common

object EmptyHandler : () -> Unit {
    override fun invoke() {
    }
}
