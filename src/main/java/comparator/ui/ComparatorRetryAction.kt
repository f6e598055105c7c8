/*
 * Retry callback that calls reset2 on the view model, then reruns the same three loads the screen
 * issues on launch.
 */
package comparator.ui

import android.content.Context

class ComparatorRetryAction(
    private val viewModel: ComparatorPageViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        viewModel.reset2()
        viewModel.loadCompetitions()
        viewModel.loadComparatorPage()
        viewModel.loadTabsCategories(context)
    }
}
