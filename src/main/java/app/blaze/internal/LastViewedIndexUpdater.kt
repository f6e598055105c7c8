/*
 * Posts the last viewed index stored under the view model's widgetId to selectedItem, or null if
 * no entry matches.
 */
package app.blaze.internal

internal class LastViewedIndexUpdater(private val viewModel: WidgetViewModel) {

    suspend fun update(entriesToLastViewedItemIndex: HashMap<String, Int>) {
        val selectedItem = entriesToLastViewedItemIndex.entries.find {
            it.key == viewModel.widgetId
        }

        viewModel.selectedItem.postValue(selectedItem?.value)
    }
}
