/*
 * Makes the same four start-up calls as ScreenInitializer. It then sets the view model's loading
 * flag to true once those calls have returned.
 */
package comparator.ui

import android.content.Context

class ScreenInitializerAndFlag(
    private val screenModel: ComparatorPageViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        screenModel.reset2()
        screenModel.loadCompetitions()
        screenModel.loadComparatorPage()
        screenModel.loadTabsCategories(context)
        screenModel.loading = true
    }
}
