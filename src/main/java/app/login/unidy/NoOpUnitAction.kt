/*
 * A private zero-argument function object whose invoke does nothing.
 */
package app.login.unidy

private object NoOpUnitAction : () -> Unit {
    override operator fun invoke() {}
}
