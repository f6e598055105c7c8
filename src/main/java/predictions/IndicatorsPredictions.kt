/*
 * Draws a centred row of pill-shaped progress segments, one per indicator, with the selected one
 * widened and filling over time. One Animatable shared by the whole row drives the selected
 * segment's fill. A LaunchedEffect keyed on selectedIndex restarts that fill on each index change
 * and calls onFinished after each complete run. Segments before the selected one render full and
 * later ones empty. With animated false no effect is launched, the selected segment stays full and
 * onFinished is never invoked.
 */
package predictions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.components.colorToLong
import theme.indicators.LocalIndicatorColors
import ui.theme.Theme

@Composable
fun IndicatorsPredictions(
    indicatorsCount: Int,
    selectedIndex: Int = 1,
    modifier: Modifier = Modifier,
    animated: Boolean = true,
    variantB: Boolean = false,
    onFinished: () -> Unit
) {
    // Прогресс заполнения активного сегмента (0f -> 1f)
    val progress = remember { Animatable(0f) }

    // Анимация прогресса для выбранного сегмента
    if (animated) {
        // Keying on selectedIndex cancels a running fill when the index changes and starts a fresh
        // one, so onFinished fires only for a run that reaches 1f. After snapTo(0f) the value is
        // 0, so the duration formula gives (0 - 1) * -5000 = 5000 ms.
        LaunchedEffect(selectedIndex) {
            // сбрасываем анимацию
            progress.snapTo(0f)
            // анимируем заполнение сегмента за 5 сек
            progress.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = ((progress.value - 1f) * -5000).toInt(), easing = LinearEasing)
            )
            // Resetting before onFinished leaves the selected segment empty rather than full when
            // the callback runs.
            progress.snapTo(0f)
            onFinished()
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 24.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Indices start at 1. With count 3 and selectedIndex 2, segment 1 is 4 dp and full,
        // segment 2 is 40 dp and filling, and segment 3 is 4 dp and empty. A selectedIndex of 0
        // leaves every segment narrow and empty.
        for (i in 1..indicatorsCount) {
            val colors = Theme.colors
            // цвет фона сегмента
            val backgroundSegmentColor = if (i == selectedIndex)
                colors.hover.selectedRowColor
            else colors.hover.rowColor

            Row(
                modifier = Modifier.then(
                    Modifier
                        .height(4.dp)
                        .clip(RoundedCornerShape(50))
                        .background(backgroundSegmentColor)
                        .run {
                            // Only the selected segment gets the 40 dp track, which gives its fill
                            // room to show.
                            if(i == selectedIndex) width(40.dp) else width(4.dp)
                        }
                ),
                horizontalArrangement = Arrangement.Start
            ) {
                // прогресс заполнения активного сегмента
                val fillFactor = when {
                    i == selectedIndex -> if (animated) progress.value else 1f
                    // Because i starts at 1, this range check reduces to i < selectedIndex here,
                    // marking earlier segments as completed.
                    i in 0..selectedIndex -> 1f
                    else -> 0f
                }
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .run {
                            // Later segments keep the modifier unchanged, so the Box gets no width
                            // or colour and only the track colour shows.
                            if(i == selectedIndex) {
                                val colors = LocalIndicatorColors.current
                                // variantB chooses between the two filled colours from
                                // LocalIndicatorColors, and the completed-segment branch below
                                // repeats the same choice.
                                val color = if (variantB) colors.filledIndicatorBgVariantBColor.colorToLong()  else colors.filledIndicatorVariantBColor.colorToLong()
                                // The fraction applies to the 40 dp track, so a progress of 0.25
                                // fills 10 dp.
                                this.fillMaxWidth(fillFactor)
                                    .background(color)
                            } else if(i in 0..selectedIndex) {
                                val colors = LocalIndicatorColors.current
                                val color = if (variantB) colors.filledIndicatorBgVariantBColor.colorToLong()  else colors.filledIndicatorVariantBColor.colorToLong()
                                this.fillMaxWidth(1f)
                                    .background(color)
                            } else this
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                }
            }
            // Spacers go only between segments, so n segments get n - 1 gaps of 8 dp.
            if(i != indicatorsCount) {
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}
