/*
 * Singleton () -> Unit callback whose invocation has no effect.
 */
package app.preview

object EmptyLambdaThree : () -> Unit {
    override fun invoke() = Unit
}
