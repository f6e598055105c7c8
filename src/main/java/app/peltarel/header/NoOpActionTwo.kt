/*
 * A second, separate singleton lambda that also does nothing.
 */
package app.peltarel.header

object NoOpActionTwo : (() -> Unit) {
    override fun invoke() {
        // no-op
    }
}
