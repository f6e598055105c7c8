package androidx.compose.material3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Horizontal gap of a fixed width, after whatever the modifier already holds.
 */
object h_2 {
    @Composable
    fun a(width: Dp, modifier: Modifier) {
        Spacer(modifier = modifier.width(width))
    }

    /**
     * Same gap with the width given in dp as a number.
     */
    @Composable
    fun a(width: Int, modifier: Modifier) {
        a(width.dp, modifier)
    }
}
