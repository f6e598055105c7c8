/*
 * Accepts any string and discards it, so calling it has no effect.
 */
package comparator.ui

private object NoOpStringActionB : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
