/*
 * String callback that ignores its argument and only returns Unit.
 */
package comparator.ui

private object NoOpStringActionA : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
