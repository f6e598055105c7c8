/*
 * Callback that repeats the screen's initial load: it resets the view model, launches the preview
 * load for the captured id and hash in the view model scope, then enables telemetry.
 */
package app.preview

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class StartServiceAction(
    private val viewModel: PreviewAppViewModel,
    private val id: String,
    private val hash: String,
    private val telemetry: AnalyticsTracker
) : () -> Unit {

    override fun invoke() {
        viewModel.reset()
        viewModel.viewModelScope.launch {
            viewModel.loadPagePreview(id, hash)
        }
        telemetry.setEnabled(true)
    }
}
