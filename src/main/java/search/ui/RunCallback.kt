/*
 * Wraps a no-argument callback as a function object that simply runs it.
 */
package search.ui

class RunCallback(
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        callback()
    }
}
