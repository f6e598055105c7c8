/*
 * Draws a centred row of rounded page indicators in which the selected one is wider and, when
 * animation is on, fills from left to right over five seconds. A single Animatable holds the fill
 * fraction. A LaunchedEffect keyed on selectedIndex restarts it on each change, and when it
 * reaches full it resets and calls onFinished, so the caller can advance the selection. Indices
 * run from one.
 */
package app.ui.components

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
import theme.indicators.LocalIndicatorColors

@Composable
fun IndicatorsB(
  count: Int,
  selectedIndex: Int = 1,
  modifier: Modifier = Modifier,
  animate: Boolean = true,
  isActive: Boolean = false,
  onFinished: () -> Unit
) {
  // Remembered across recompositions, so each frame's progress.value changes only the fill width
  // of the selected indicator.
  val progress = remember { Animatable(0f) }

  if (animate) {
    // A new selectedIndex cancels the running effect and starts a new one. When animate is false,
    // onFinished is never called.
    LaunchedEffect(selectedIndex) {
      progress.snapTo(0f)
      // Because snapTo(0f) runs just before, progress.value is 0 here, so the duration comes out
      // to 5000 ms.
      progress.animateTo(
        targetValue = 1f,
        animationSpec = tween(
          durationMillis = (5_000 * (1f - progress.value)).toInt(),
          easing = LinearEasing
        )
      )
      // Resetting before the callback leaves the fill at zero width until the next effect starts.
      progress.snapTo(0f)
      onFinished()
    }
  }
  Row(
    modifier = modifier
      .fillMaxWidth()
      .height(48.dp)
      .padding(horizontal = 24.dp, vertical = 0.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Center
  ) {
    // Indices are one-based, so a count of zero or less draws no indicators.
    for (index in 1..count) {
      Row(
        modifier = Modifier
          .height(4.dp)
          .clip(RoundedCornerShape(50, 50, 50, 50))
          .background(
            resolveColor(
              if (index == selectedIndex) {
                LocalIndicatorColors.current.filledIndicatorBgVariantBColor
              } else {
                LocalIndicatorColors.current.emptyIndicatorVariantBColor
              }
            )
          )
          .run {
            // The selected track is 40dp wide and every other track is 4dp.
            if (index == selectedIndex) width(40.dp) else width(4.dp)
          },
        horizontalArrangement = Arrangement.Start
      ) {
        val width = 1f

        Box(
          modifier = Modifier
            .fillMaxHeight()
            .run {
              if (index == selectedIndex) {
                // The fill width is a fraction of the 40dp track, so a progress of 0.25 gives a
                // 10dp fill.
                fillMaxWidth(if (animate) progress.value else 1f)
                  .background(
                    if (isActive) {
                      resolveColor(LocalIndicatorColors.current.filledIndicatorBgVariantBColor)
                    } else {
                      resolveColor(LocalIndicatorColors.current.filledIndicatorVariantBColor)
                    }
                  )
              } else if (index in 0..selectedIndex) {
                // Indicators before the selected one get a full-width Box with no background of
                // its own.
                fillMaxWidth(width)
              } else {
                this
              }
            },
          contentAlignment = Alignment.TopStart
        ) {

        }
      }

      // Gaps appear only between indicators, so a count of n gives n-1 spacers.
      if (index != count) {
        Spacer(modifier = Modifier.width(8.dp))
      }
    }
  }
}
