package gamedetail.summary

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

// Reloads the match events every 40 seconds for as long as the state stays true.
suspend fun SummaryDrawerEffect(
    viewModel: SummaryViewModel,
    source: String,
    isDrawerOpen: MutableState<Boolean>
) {
    // Checked only before each wait, so closing during a delay still fires one more reload.
    while (isDrawerOpen.value) {
        delay(40.seconds)
        viewModel.viewModelScope.launch { EventsMatchLoadJob(viewModel, isLoading = false, source = source) }
    }
}
