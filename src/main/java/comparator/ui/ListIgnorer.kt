/*
 * Accepts a list of strings and does nothing with it.
 */
package comparator.ui

private object ListIgnorer : (List<String>) -> Unit {
    override fun invoke(value: List<String>) = Unit
}
