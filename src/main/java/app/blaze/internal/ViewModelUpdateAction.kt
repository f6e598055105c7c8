/*
 * Callback that pushes a fixed enabled flag to a widget's view model when invoked.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.widgets.ui.BlazeBaseWidget

internal class ViewModelUpdateAction(private val widget: BlazeBaseWidget, private val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        widget.viewModel.updateEnabled(enabled)
    }
}
