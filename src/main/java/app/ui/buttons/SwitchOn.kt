/*
 * Draws a custom toggle switch on a Canvas: a rounded track filled with the checked or unchecked
 * colour, and a white thumb whose horizontal centre animates between two ends. Taps report the
 * current checked value to the caller, which owns and updates the state.
 */
package app.ui.buttons

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme.AppTheme

@SuppressLint("UnrememberedMutableState")
@Composable
fun SwitchOwn(
    checked: Boolean,
    enabled: Boolean = true,
    scale: Float = 2f,
    width: Dp = 26.dp,
    height: Dp = 14.dp,
    checkedColor: Color = AppTheme.LocalColors.current.background.switchOn,
    uncheckedColor: Color = AppTheme.LocalColors.current.onBackground.switchOff,
    padding: Dp = 2.dp,
    onChangeSwitch: (Boolean) -> Unit
) {
    // With the defaults this gives 14dp / 2 - 2dp = 5dp, so the thumb keeps a padding gap from the
    // top and bottom edges.
    val thumbRadius = (height / 2) - padding

    // The thumb centre target is converted to pixels for drawing; with the defaults it is 26 - 5 -
    // 2 = 19dp when checked and 5 + 2 = 7dp when unchecked.
    val offset = LocalDensity.current.run {
        if (checked) (width - thumbRadius - padding).toPx() else (thumbRadius + padding).toPx()
    }
    // Whenever checked flips, the thumb centre slides to the new target instead of jumping.
    val thumbOffset by animateFloatAsState(targetValue = offset)
    val trackColor = if (checked) checkedColor else uncheckedColor

    // The scale modifier enlarges only the drawing (2x by default); the layout still measures
    // width by height plus the end padding.
    Canvas(
        modifier = Modifier
            .padding(end = 8.dp)
            .size(width, height)
            .scale(scale)
            .graphicsLayer(alpha = if (enabled) 1f else 0.5f)
            .pointerInput(checked, onChangeSwitch) {
                // The checked key restarts this block when the state changes, so the tap callback
                // always passes the current value rather than a stale one.
                detectTapGestures(
                    onTap = { onChangeSwitch(checked) },
                )
            },

        onDraw = {
            // Рисуем дорожку
            drawRoundRect(
                trackColor,
                cornerRadius = CornerRadius(10.dp.toPx())
            )

            // Рисуем круг (ползунок)
            drawCircle(
                Color.White,
                radius = thumbRadius.toPx(),
                center = Offset(thumbOffset, size.height / 2)
            )
        }
    )

}
