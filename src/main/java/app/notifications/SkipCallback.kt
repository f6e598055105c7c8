/*
 * Wraps onSkip as a callable object; invoking it forwards to onSkip.
 */
package app.notifications

class SkipCallback(
    private val onSkip: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSkip()
    }
}
