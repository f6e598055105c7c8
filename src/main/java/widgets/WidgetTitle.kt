/*
 * Shows a module's content as an HTML title through WebViewText, padded horizontally by size40
 * with zero vertical padding. An empty content string skips drawing and passes ScreenState.Idle to
 * the callback.
 */
package widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.carousel.state.Module
import app.ui.components.BoxWithPadding
import app.ui.components.WebViewText
import ui.state.ScreenState
import ui.theme.AppTheme.LocalSpacings
import ui.theme.AppTheme.LocalTypography

@Composable
fun WidgetTitle(
    module: Module, isErrorOrEmptyModule: (ScreenState) -> Unit, color: Color? = null
) {
    when {
        module.content.isNotEmpty() -> BoxWithPadding(
            modifier = Modifier.padding(
                horizontal = LocalSpacings.current.size40, vertical = 0.dp
            )
        ) {
            // The style is the same body10 used by the text and subtitle widgets, so only the
            // caller's optional color can make a title look different.
            WebViewText(
                html = module.content,
                style = LocalTypography.current.body10,
                color = color
            )
        }
        else -> isErrorOrEmptyModule(ScreenState.Idle)
    }
}
