/*
 * A reusable singleton lambda that does nothing when invoked.
 */
package app.peltarel.header

object NoOpActionOne : (() -> Unit) {
    override fun invoke() {
        // no-op
    }
}
