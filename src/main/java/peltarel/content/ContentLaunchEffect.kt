package peltarel.content

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Activa el estado de carga y dispara la carga de categorías para los tabs.
 */
class ContentLaunchEffect(
    private val viewModel: PeltaRelContentViewModel,
    private val context: Context,
    private val isRestricted: Boolean,
) {
    fun run() {
        // The media tab needs the stories feature switched on in the app config.
        val canShowMedia = viewModel.session.config.activeWSC

        // Set before the launch so the screen switches to the progress bar at once. The load runs
        // in viewModelScope, which outlives this composition.
        viewModel.isLoading.value = true
        viewModel.viewModelScope.launch {
            LoadTabsCategories(
                context = context,
                canShowMedia = canShowMedia,
                isRestricted = isRestricted,
                viewModel = viewModel,
            )()
        }
    }
}
