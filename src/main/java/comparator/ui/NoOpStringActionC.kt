/*
 * Takes a string argument and drops it, doing nothing else at all.
 */
package comparator.ui

private object NoOpStringActionC : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
