/*
 * String callback that ignores its argument, used where none is supplied.
 */
package app.effects

object NoOpStringLambda : (String) -> Unit {
    override fun invoke(p1: String) {}
}
