package app.slider3

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.abs

internal val thumbRadius = 10.dp
private val trackGap = 4.dp
/**
 * A minimum width of 144.dp keeps the track usable, and the height is capped at 48.dp.
 */
internal val sliderSizeModifier = Modifier
    .widthIn(min = 144.dp)
    .heightIn(max = 48.dp)

/**
 * 100 ms tween with no delay.
 */
internal val valueAnimationSpec = TweenSpec<Float>(100, 0)

/**
 * Slider that lets the user select a value from [valueRange] by dragging the thumb along a track.
 *
 * If [steps] is 0 the slider is continuous. Otherwise [steps] defines the amount of allowed
 * steps that divide the whole value range, including start and end values.
 *
 * @param value current value of the slider
 * @param onValueChange callback in which value should be updated
 * @param modifier modifiers for the Slider layout
 * @param enabled whether or not component is enabled and can be dragged
 * @param valueRange range of values that Slider value can take
 * @param steps if greater than 0, specifies the amounts of discrete values, evenly distributed
 * between across the whole value range. If 0, any value from the range specified can be chosen.
 * @param onValueChangeFinished called when value change has ended
 * @param colors [SliderColors] that will be used to determine the color of the Slider parts in
 * different states. See [SliderDefaults.colors].
 * @param interactionSource the [MutableInteractionSource] representing the stream of interactions
 * for this slider
 */
@Composable
fun CustomSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    colors: SliderColors = SliderDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // A negative count would give fewer than the two end ticks.
    require(steps >= 0) { "steps should be >= 0" }
    // Keeps the latest callback for the long-lived drag state and side effect without recreating
    // them.
    val onValueChangeState = rememberUpdatedState(onValueChange)
    val tickFractions = remember(steps) {
        if (steps == 0) {
            emptyList()
        } else {
            // Both ends are included, so there are steps + 2 fractions; steps = 3 gives 0, 0.25,
            // 0.5, 0.75 and 1.
            List(steps + 2) { it.toFloat() / (steps + 1) }
        }
    }
    // Used only to decide whether an accessibility set would change anything.
    val coercedValue = value.coerceIn(valueRange.start, valueRange.endInclusive)
    BoxWithConstraints(
        modifier
            .minimumInteractiveComponentSize()
            .requiredSizeIn(minWidth = thumbRadius * 2, minHeight = thumbRadius * 2)
            .semantics {
                if (!enabled) disabled()
                setProgress(
                    action = { targetValue ->
                        val coerced = targetValue.coerceIn(valueRange.start, valueRange.endInclusive)
                        var resolvedValue = coerced
                        if (steps > 0) {
                            // snap to the nearest step
                            var distance = Float.MAX_VALUE
                            // Checks the same steps + 2 evenly spaced values; for range 0..10 with
                            // steps = 4 these are 0, 2, 4, 6, 8 and 10.
                            for (index in 0..steps + 1) {
                                val stepValue = lerp(
                                    valueRange.start,
                                    valueRange.endInclusive,
                                    index.toFloat() / (steps + 1)
                                )
                                val stepDistance = abs(stepValue - coerced)
                                // Using <= means a target exactly halfway between two steps snaps
                                // to the higher one.
                                if (stepDistance <= distance) {
                                    distance = stepDistance
                                    resolvedValue = stepValue
                                }
                            }
                        }
                        if (resolvedValue == coercedValue) {
                            false
                        } else {
                            onValueChange(resolvedValue)
                            // An accessibility set is one complete change, so the finished
                            // callback follows straight away.
                            onValueChangeFinished?.invoke()
                            true
                        }
                    }
                )
            }
            .progressSemantics(value, valueRange, steps)
            .focusable(enabled, interactionSource)
    ) {
        val widthDp = maxWidth
        with(LocalDensity.current) {
            val maxPx = widthDp.toPx()
            val minPx = 0f
            // Remembered without keys, so this pixel offset is seeded from value only once; later
            // value or width changes do not reset it here.
            val rawOffset = remember { mutableStateOf(scale(valueRange.start, valueRange.endInclusive, value, minPx, maxPx)) }
            CorrectValueSideEffect(
                valueRange, minPx..maxPx, rawOffset, value)
            // Keyed on the pixel bounds, so a width change builds a new drag state around the same
            // rawOffset.
            val draggableState = remember(minPx, maxPx) {
                RangeSliderDraggableState(
                    onValueChangeState,
                    rawOffset
                )
            }
            CustomDraggable(
                draggableState, interactionSource, maxPx,
                enabled, valueRange, rawOffset, onValueChangeFinished
            ) {
                SliderImpl(
                    enabled = enabled,
                    positionFraction = scale(valueRange.start, valueRange.endInclusive, value, 0f, 1f),
                    tickFractions = tickFractions,
                    colors = colors,
                    trackWidthPx = maxPx,
                    interactionSource = interactionSource,
                    modifier = Modifier
                )
            }
        }
    }
}

@Composable
private fun CorrectValueSideEffect(
    valueRange: ClosedFloatingPointRange<Float>,
    minMaxPx: ClosedFloatingPointRange<Float>,
    rawOffset: MutableState<Float>,
    value: Float
) {
    // Runs after every successful composition. If the value derived from rawOffset differs from
    // value, the offset is moved to value, so the value given (the player's progress) decides it.
    SideEffect {
        val scaled = scale(
            minMaxPx.start, minMaxPx.endInclusive,
            rawOffset.value,
            valueRange.start, valueRange.endInclusive
        )
        // Exact float comparison, so even a tiny rounding difference moves the offset.
        if (scaled != value) {
            rawOffset.value = scale(valueRange.start, valueRange.endInclusive, value, minMaxPx.start, minMaxPx.endInclusive)
        }
    }
}

@Composable
private fun SliderImpl(
    enabled: Boolean,
    positionFraction: Float,
    tickFractions: List<Float>,
    colors: SliderColors,
    trackWidthPx: Float,
    interactionSource: MutableInteractionSource,
    modifier: Modifier
) {
    Box(modifier.then(sliderSizeModifier)) {
        val gap: Float
        with(LocalDensity.current) {
            gap = trackGap.toPx()
        }
        val thumbPxRadius = with(LocalDensity.current) { thumbRadius.toPx() }
        val trackWidthDp = with(LocalDensity.current) {
            trackWidthPx.toDp()
        }
        val thumbSize = thumbRadius * 2
        val offset = trackWidthDp * positionFraction
        CustomTrack(
            Modifier.fillMaxSize(),
            colors,
            enabled,
            0f,
            positionFraction,
            tickFractions,
            thumbPxRadius,
            gap
        )
        CustomSliderThumb(
            this, Modifier, offset,
            interactionSource, colors, enabled, thumbSize
        )
    }
}
