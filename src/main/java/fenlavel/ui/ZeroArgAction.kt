/*
 * Wraps a no-argument action in a function object that simply runs it.
 */
package fenlavel.ui

class ZeroArgAction(private val action: () -> Unit) : () -> Unit { // 0-arg action
    override fun invoke() {
        action()
    }
}
