/*
 * An (Int) -> Unit function object that ignores its argument and does nothing.
 */
package forms

object NoOpIntHandler : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
