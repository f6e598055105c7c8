/*
 * Looks up the last viewed item index saved for this view model's widget id and posts it as the
 * selected item.
 */
package app.blaze.internal

class LastViewedIndexPublisher(
    private val viewModel: StoryWidgetViewModel,
) {
    suspend fun publish(entriesToLastViewedItemIndex: HashMap<String, Int>) {
        val lastViewedItemIndexForCurrentWidget =
            entriesToLastViewedItemIndex.entries.firstOrNull { (widgetId, _) ->
                widgetId == viewModel.widgetId
            }?.value
        // Posts null when no entry has a matching widget id.
        viewModel.selectedItem.postValue(lastViewedItemIndexForCurrentWidget)
    }
}
