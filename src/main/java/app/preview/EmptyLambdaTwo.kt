/*
 * Stateless singleton callback; calling it performs no action and returns Unit.
 */
package app.preview

object EmptyLambdaTwo : () -> Unit {
    override fun invoke() = Unit
}
