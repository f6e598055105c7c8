/*
 * Replaces a widget's layout and re-renders it.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.extentions.blazeDeepCopy
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import com.ixsafen.blazesdk.widgets.ui.BlazeBaseWidget

public fun BlazeBaseWidget.updateLayout(widgetLayout: BlazeWidgetLayout) {
    // The old count is captured before replacement so a change can be detected.
    val currentMaxDisplayItemsCount = viewModel.widgetLayout.maxDisplayItemsCount
    // A deep copy keeps later changes to the caller's object out of the view model.
    viewModel.widgetLayout = widgetLayout.blazeDeepCopy()
    val loadedState = viewModel.mergedState.value as? LoadedState
    // Items are reposted only if already loaded and the maximum count changed.
    if (currentMaxDisplayItemsCount != widgetLayout.maxDisplayItemsCount && loadedState != null) {
        viewModel.postItems(loadedState.allItems)
    }
    applyLayout()
    refreshLayout()
}
