/*
 * Draws a next-events module inside a header/footer frame, working from an optional UI state whose
 * data is an Either. A Right with a list shows either an empty message or the events in one of two
 * layouts, chosen by the module variant. A Left shows an empty-state widget, hides the header, or
 * sets an error flag. Two remembered flags, for header visibility and for the error, are written
 * during composition and passed to ModuleHeaderFooter, and every Right resets both at the top of
 * the call. A loading flag in the state adds a progress bar under the content.
 */
package app.nextevents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.calendaritem.EmptyEventItemB
import app.carousel.state.EmptyStateWidget
import app.carousel.state.ModuleEmptyState
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.carousel.state.GridConfig
import app.either.Either
import app.messages.EmptyMessage
import app.moduleheader.ModuleHeaderFooter
import app.ui.components.ProgressBarModule
import calendar.EmptyEventItemA
import calendar.NextEventItemA
import events.module.NextEventsModule
import events2.NextEvent
import ui.state.ScreenState
import ui.theme.Theme

/**
 * A null state draws nothing inside the frame, while both flags keep their last values.
 */
@Composable
fun NextEventsDrawer(
    state: NextEventsViewModel.UiNextEventsState?,
    eventVariant: NextEventsModule,
    emptyMessage: String,
    gridConfig: GridConfig? = null,
    moduleHeaderModel: ModuleHeaderModel,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    headerButtonClick: (PageTarget) -> Unit,
    onEventClick: (NextEvent) -> Unit,
    emptyStateModel: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit
) {
    // Data from a Right sets this back to true. Until then, once hidden, the header stays hidden
    // while this call stays in composition.
    val headerVisible = remember { mutableStateOf(true) }
    // This flag is reset by data from a Right. Any Left other than missing galleries shows the
    // error view until then.
    val isErrorVisible = remember { mutableStateOf(false) }
    // Reset here, not in the content below, which is not drawn while the header is hidden or the
    // error is shown.
    if (state?.data is Either.Right) {
        headerVisible.value = true
        isErrorVisible.value = false
    }

    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // The error flag is passed as isReady, and isErrorOrEmptyModule is handed on as
        // onStateChange rather than called here.
        ModuleHeaderFooter(
            moduleHeaderModel,
            buttonAction = headerButtonClick,
            isVisible = headerVisible.value,
            isReady = isErrorVisible.value,
            onStateChange = isErrorOrEmptyModule,
            gridConfig = gridConfig,
        ) {
            state?.let { uiState ->
                when (val dataContainer = uiState.data) {
                    is Either.Right -> {
                        // A Right whose value or data is null draws no events, but the loading bar
                        // below can still appear.
                        val events = dataContainer.value?.data
                        if (events != null) {
                            if (events.isEmpty()) {
                                // An empty list draws the empty item matching the variant, and any
                                // other variant draws nothing.
                                when (eventVariant) {
                                    NextEventsModule.A -> EmptyEventItemA(emptyMessage)
                                    NextEventsModule.B -> EmptyEventItemB(emptyMessage)
                                    else -> {
                                        //do nothing
                                    }
                                }
                            } else {
                                // Each forwarder is remembered per callback, so the same object is
                                // passed on every recomposition until onEventClick changes. A
                                // fresh forwarder each time would compare unequal, since the class
                                // only has identity equality.
                                when (eventVariant) {
                                    NextEventsModule.A -> {
                                        ShowVariantA(events, remember(onEventClick) { EventClickForwarderA(onEventClick) })
                                    }
                                    NextEventsModule.B -> {
                                        ShowVariantB(events, remember(onEventClick) { EventClickForwarderB(onEventClick) })
                                    }
                                    else -> {
                                        //do nothing
                                    }
                                }
                            }
                        }
                    }
                    is Either.Left -> {
                        // Missing galleries show the empty state if one is given, otherwise hide the header
                        if (dataContainer.leftValue.message == EmptyMessage.LATEST_GALLERIES.getMessage()) {
                            // Galleries are matched by exact message text. With no empty-state
                            // model, the header is hidden instead of drawing anything.
                            if (emptyStateModel == null) headerVisible.value = false
                            else
                                EmptyStateWidget(emptyStateModel, onClick = onEmptyStateClick)
                        } else
                            isErrorVisible.value = true
                    }
                }
                // The progress bar is drawn after whichever branch ran, including a Left.
                if (uiState.loading) {
                    ProgressBarModule()
                }
            }
        }
    }
}

/**
 * Composes every event at once in a padded vertical column, tagged with a fixed content
 * description for semantics lookups.
 */
@Composable
fun ShowVariantA(nextEvents: List<NextEvent>, onEventClick: (NextEvent) -> Unit) {
    Column(
        Modifier
            .padding(horizontal = Theme.spacings.size40)
            .semantics(mergeDescendants = false, properties = ShowVariantATagSemantics.instance),
        verticalArrangement = Arrangement.Top,
    ) {
        // A spacer follows each item, including the last one. Each loop position remembers its own
        // forwarder, keyed on the callback.
        nextEvents.forEach { event ->
            NextEventItemA(event, onEventClick = remember(onEventClick) { EventClickForwarderD(onEventClick) })
            Spacer(modifier = Modifier.height(Theme.spacings.size30))
        }
    }
}

/**
 * Lays out events in a horizontal lazy row, so items are composed only as they come into view. The
 * click callback is passed straight through without a forwarder.
 */
@Composable
fun ShowVariantB(nextEvents: List<NextEvent>, onEventClick: (NextEvent) -> Unit) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false, properties = ShowVariantBTagSemantics.instance),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // Items are compact only when the list holds exactly one event: one event gives true, and
        // two give false.
        items(nextEvents) { event ->
            app.calendaritem.NextEventItemB(event, isCompact = nextEvents.size == 1, onEventClick = onEventClick)
        }
    }
}
