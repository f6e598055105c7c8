/*
 * Draws a row of count segmented progress bars, numbered from 1, where the segment at currentIndex
 * fills over five seconds and then calls onFinished. One Animatable holds the fill fraction. A
 * LaunchedEffect keyed on currentIndex drives it, and the row reads its value during composition,
 * so each animation frame redraws the active segment. Segments before the current one are drawn
 * full and later ones are left empty.
 */
package app.hero

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.components.HorizontalGap
import app.ui.components.colorToLong
import forms.backgroundColor
import theme.indicators.LocalIndicatorColors

@Composable
fun IndicatorsA(
    count: Int,
    currentIndex: Int = 1,
    modifier: Modifier = Modifier,
    onFinished: () -> Unit
) {
    val progress = remember { Animatable(0f) } // progress of the current indicator, 0 to 1

    // Keyed on currentIndex, so changing the index cancels the running animation and restarts it
    // from zero; onFinished then fires only if the full run completes uninterrupted.
    LaunchedEffect(currentIndex) {
        // 1. Start from an empty indicator
        progress.snapTo(0f)

        // 2. Animate linearly up to 1
        progress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = ((1f - progress.value) * 5000).toInt(),
                easing = LinearEasing
            )
        )

        // 3. Reset before reporting completion
        progress.snapTo(0f)

        // Because the value was just snapped to 0, the tween always lasts (1 - 0) * 5000 = 5000
        // ms; the reset before this call means a caller advancing the index sees an empty bar.
        onFinished()
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(vertical = 0.dp, horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A count of 0 draws nothing; a currentIndex above count leaves every segment full with
        // none animating.
        for (i in 1..count) {
            // The track behind the active segment uses its own background colour, while every
            // other segment uses the empty colour.
            val color = if (i == currentIndex)
                LocalIndicatorColors.current.filledIndicatorBgVariantAColor
            else
                LocalIndicatorColors.current.emptyIndicatorVariantAColor

            Row(
                modifier = Modifier
                    .height(4.dp)
                    .clip(RoundedCornerShape(50))
                    .weight(1f)
                    .background(colorToLong(color)),
                horizontalArrangement = Arrangement.Start
            ) {
// 🔹 Phần hiện tại (thanh tiến trình)
                var fillModifier = Modifier.fillMaxHeight()

                // Only the active segment reads progress.value, so its fill grows from 0 to the
                // full weighted width.
                if (i == currentIndex) {
                    fillModifier = fillModifier
                        .fillMaxWidth(progress.value) // có thể kéo mượt nhờ Animatable
                        .backgroundColor(LocalIndicatorColors.current.filledIndicatorVariantAColor)
                } else if (i in 0..currentIndex) {
                    // Earlier segments are drawn full; later ones get no fill, leaving only the
                    // track visible.
                    fillModifier = fillModifier.fillMaxWidth(1f)
                        .backgroundColor(LocalIndicatorColors.current.filledIndicatorVariantAColor)
                }

                Box(modifier = fillModifier)
            }

            // Khoảng cách giữa các chỉ báo
            if (i != count) {
                // A gap follows every segment except the last, so count 3 gives two 4 dp gaps.
                HorizontalGap.Draw(4.dp, Modifier)
            }
        }
    }
}
