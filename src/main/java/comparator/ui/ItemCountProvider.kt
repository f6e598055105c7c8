/*
 * Returns the tab category count, and throws if tabsCategories is still null.
 */
package comparator.ui

class ItemCountProvider(
    private val viewModel: ComparatorPageViewModel
) : () -> Int {
    override fun invoke() = viewModel.tabsCategories.value!!.size
}
