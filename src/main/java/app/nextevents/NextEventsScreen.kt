/*
 * Shows one next-events module. On first composition it asks the view model to load events for the
 * module's preset, and it picks a layout variant from the module's distribution setting. It then
 * passes the view model's state for that preset, along with header, grid and callbacks, to
 * NextEventsDrawer. The state is read with the same preset.combine() key the view model writes
 * under, so the two must stay in step.
 */
package app.nextevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget
import events.module.NextEventsModule
import events2.NextEvent
import app.carousel.cache.combine
import ui.state.ScreenState

@Composable
fun NextEventsScreen(
    visible: Boolean = false,
    module: Module,
    gridConfig: GridConfig,
    isErrorOrEmptyModule: (ScreenState?) -> Unit,
    viewModel: NextEventsViewModel = hiltViewModel(),
    onHeaderButtonClick: (PageTarget) -> Unit,
    onEventClick: (NextEvent) -> Unit,
    onEmptyStateClick: () -> Unit,
) {
    // With a Unit key this runs once per entry into composition, so a later change to
    // module.preset does not reload.
    LaunchedEffect(Unit) {
        viewModel.getNextEvents(module.preset)
    }
    // Falls back to NextEventsModule.A when the module's distribution is missing or unknown
    val selectedModule: State<NextEventsModule> = remember {
        // remember has no keys, so the distribution is read once and later module changes keep the
        // first choice.
        val type = module.moduleConfig.distribution
        val initialModule = if (type != null) {
            NextEventsModule.entries.firstOrNull { it.key == type } ?: NextEventsModule.A
        } else {
            NextEventsModule.A
        }
        mutableStateOf(initialModule)
    }
    // The map lookup yields null until the view model's coroutine has stored a state for this key.
    NextEventsDrawer(
        viewModel.uiStates[module.preset.combine()],
        selectedModule.value,
        module.moduleHeaderModel.title,
        gridConfig,
        module.moduleHeaderModel,
        isErrorOrEmptyModule,
        onHeaderButtonClick,
        onEventClick,
        module.state?.empty,
        onEmptyStateClick,
    )
}
