package shadow

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shadow depth of the brand's cards and controls, as the brand styles name it: none, s, m or l.
 * elevation is the depth a card drawn with the style takes.
 */
sealed class ShadowStyle(val elevation: Dp) {
    fun elevation(): Dp = elevation

    /** The depth of a card, the style's one elevation. */
    fun card(): Dp = elevation
}

class NoShadow : ShadowStyle(0.dp)

class SmallShadow : ShadowStyle(2.dp)

class MediumShadow : ShadowStyle(4.dp)

class LargeShadow : ShadowStyle(8.dp)
