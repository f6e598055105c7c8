/*
 * Validates a data source type for widget use, stores it on the widget's view model and posts new
 * state with the given refresh flag.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.checkDataSourceType
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.widgets.ui.BlazeBaseWidget

/** Sets a new data source on the widget's view model. */
private class WidgetDataSourceUpdater(
    private val widget: BlazeBaseWidget,
    private val dataSourceType: BlazeDataSourceType,
    private val refresh: Boolean
) : () -> Unit {

    override fun invoke() {
        val viewModel = widget.viewModel
        try {
            // Validation runs first, so an unsupported type throws before the view model is
            // changed.
            checkDataSourceType(dataSourceType, DataSourceUsage.WIDGET)
            viewModel.dataSource = dataSourceType
            viewModel.postState(refresh = refresh)
        } catch (throwable: Throwable) {
            // Any throwable, from validation or from posting state, goes to the SDK's global
            // catcher rather than to the caller.
            BlazeSDK.globalThrowableCatcher.invoke(throwable, null)
        }
    }
}
