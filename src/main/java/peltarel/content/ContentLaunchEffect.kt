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
        val canShowMedia = viewModel.session.app.isDebug

        // Set before the launch so the screen switches to the progress bar at once. The load runs
        // in viewModelScope, which outlives this composition.
        viewModel.isLoading.value = true
        viewModel.viewModelScope.launch {
            peltarel.content.LoadTabsCategories(
                context = context,
                isDebug = canShowMedia,
                isRestricted = isRestricted,
            )
        }
    }
}
