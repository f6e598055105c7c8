/*
 * Wraps a string callback in a class and forwards each argument unchanged.
 */
package comparator.ui

internal class StringCallbackWrapper(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(arg: String) {
        callback(arg)
    }
}
