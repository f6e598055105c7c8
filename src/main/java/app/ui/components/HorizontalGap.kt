package app.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Horizontal gap of a fixed width, after whatever the modifier already holds.
 */
object HorizontalGap {
    @Composable
    fun Draw(width: Dp, modifier: Modifier) {
        Spacer(modifier = modifier.width(width))
    }

    /**
     * Same gap with the width given in dp as a number.
     */
    @Composable
    fun Draw(width: Int, modifier: Modifier) {
        Draw(width.dp, modifier)
    }
}
