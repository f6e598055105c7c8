/*
 * A screen-level entry point that passes all its arguments unchanged to drawHighlight, which does
 * the rendering.
 */
package highlight

import androidx.compose.runtime.Composable
import app.carousel.state.GridConfig
import app.carousel.state.Module

@Composable
fun showHighlightScreen(module: Module, gridConfig: GridConfig, onClickButton: (String, Boolean) -> Unit) {
    drawHighlight(module, gridConfig, onClickButton)
}
