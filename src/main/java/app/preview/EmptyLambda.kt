/*
 * Singleton no-argument function that does nothing when invoked, returning Unit.
 */
package app.preview

object EmptyLambda : () -> Unit {
    override fun invoke() = Unit
}
