/*
 * Draws one image from the given painter as a square of iconSize dp, so the caller's float is read
 * directly as density-independent pixels.
 */
package app.reactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

class ButtonWithIconContent(private val iconSize: Float, private val painter: Painter) {
    @Composable
    fun Content() {
        Image(
            painter = painter,
            contentDescription = "mas",
            modifier = Modifier.size(iconSize.dp),
        )
    }
}
