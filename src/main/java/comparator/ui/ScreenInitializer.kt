/*
 * Runs the comparator screen's start-up calls on the view model in a fixed order: reset2 first,
 * then the three loads.
 */
package comparator.ui

import android.content.Context

class ScreenInitializer(
    private val screenModel: ComparatorPageViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        screenModel.reset2()
        screenModel.loadCompetitions()
        screenModel.loadComparatorPage()
        screenModel.loadTabsCategories(context)
    }
}
