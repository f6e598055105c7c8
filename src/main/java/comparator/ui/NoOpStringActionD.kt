/*
 * String callback that ignores whatever it receives and returns Unit.
 */
package comparator.ui

private object NoOpStringActionD : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
