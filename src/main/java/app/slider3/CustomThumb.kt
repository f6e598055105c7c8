/*
 * Draws a circular slider thumb in a box that is pushed in from the start edge by a padding and
 * centered vertically. A state list of the current press and drag interactions is kept up to date
 * from the given source, and the thumb is made hoverable on that same source.
 */
package app.slider3

import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun BoxScope.CustomSliderThumb(
        modifier: Modifier,
        startPadding: Dp,
        interactionSource: MutableInteractionSource,
        colors: SliderColors,
        enabled: Boolean,
        thumbSize: Dp,
) {
  // The start padding sets the thumb's horizontal offset, and CenterStart places it at the
  // vertical middle on the start edge.
  Box(modifier = Modifier.padding(start = startPadding).align(Alignment.CenterStart)) {
    val interactions = remember { mutableStateListOf<Interaction>() }
    // This effect is keyed on the source, so passing a new source cancels the old collection and
    // starts a new one.
    LaunchedEffect(interactionSource) {
      interactionSource.interactions.collect(InteractionCollector(interactions))
    }
    // Size comes before background, so the circle fills exactly a thumbSize square.
    Spacer(
            modifier =
                    modifier
                            .size(thumbSize, thumbSize)
                            .hoverable(interactionSource = interactionSource)
                            .background(colors.thumbColor, CircleShape))
  }
}
