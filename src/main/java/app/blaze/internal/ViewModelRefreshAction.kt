/*
 * Callback that, when invoked, starts a prefetch on the widget's view model as it is at that
 * moment.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.widgets.ui.BlazeBaseWidget

internal class ViewModelRefreshAction(private val widget: BlazeBaseWidget) : () -> Unit {
    override fun invoke() { widget.viewModel.startPrefetch() }
}
