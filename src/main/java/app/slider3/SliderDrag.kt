package app.slider3

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp

/** Maps x1 from the range a1..b1 onto a2..b2 (clamped), as the slider turns pixels into values. */
internal fun scale(a1: Float, b1: Float, x1: Float, a2: Float, b2: Float): Float =
    lerp(a2, b2, (if (b1 - a1 == 0f) 0f else (x1 - a1) / (b1 - a1)).coerceIn(0f, 1f))

/**
 * The slider's drag state: a drag moves the thumb's pixel offset along the track and reports the
 * value at the new offset.
 */
internal class RangeSliderDraggableState(
    private val onValueChangeState: State<(Float) -> Unit>,
    private val rawOffset: MutableState<Float>,
) : DraggableState {
    /** The track's width in pixels and the values at its ends, set by CustomDraggable. */
    var trackWidthPx = 0f
    var valueRange: ClosedFloatingPointRange<Float> = 0f..1f

    private val state = SliderDraggableState { delta ->
        rawOffset.value = (rawOffset.value + delta).coerceIn(0f, trackWidthPx)
        onValueChangeState.value(scale(0f, trackWidthPx, rawOffset.value, valueRange.start, valueRange.endInclusive))
    }

    override fun dispatchRawDelta(delta: Float) = state.dispatchRawDelta(delta)

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) =
        state.drag(dragPriority, block)
}

/** Lays the slider out under a horizontal drag over its track. */
@Composable
internal fun CustomDraggable(
    draggableState: RangeSliderDraggableState,
    interactionSource: MutableInteractionSource,
    maxPx: Float,
    enabled: Boolean,
    valueRange: ClosedFloatingPointRange<Float>,
    rawOffset: MutableState<Float>,
    onValueChangeFinished: (() -> Unit)?,
    content: @Composable () -> Unit
) {
    draggableState.trackWidthPx = maxPx
    draggableState.valueRange = valueRange
    Box(
        Modifier.draggable(
            state = draggableState,
            orientation = Orientation.Horizontal,
            enabled = enabled,
            interactionSource = interactionSource,
            onDragStopped = { onValueChangeFinished?.invoke() }
        )
    ) { content() }
}

/** The thumb, with its box scope passed first as SliderImpl calls it. */
@Composable
internal fun CustomSliderThumb(
    scope: BoxScope,
    modifier: Modifier,
    startPadding: Dp,
    interactionSource: MutableInteractionSource,
    colors: SliderColors,
    enabled: Boolean,
    thumbSize: Dp,
) = with(scope) { CustomSliderThumb(modifier, startPadding, interactionSource, colors, enabled, thumbSize) }
