/*
 * Singleton no-op action for places that need a () -> Unit callback.
 */
package app.login.druid

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
