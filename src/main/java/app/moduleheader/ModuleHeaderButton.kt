/*
 * Shows an optional header button. When a ButtonHeader is present, it draws a GenericButton whose
 * background and label colours come from buttonColor, keyed by the header's type. A tap passes the
 * header's PageTarget to the caller's buttonAction.
 */
package app.moduleheader

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.carousel.state.ButtonHeader
import app.carousel.state.PageTarget
import app.navigation4.buttonColor
import app.ui.components.GenericButton
import ui.theme.AppTheme

@Composable
fun ModuleHeaderButton(
    button: ButtonHeader?,
    buttonAction: (PageTarget) -> Unit,
    modifier: Modifier = Modifier
) {
    // A null button draws nothing, so callers can pass a missing header without checking it first.
    button?.let {
        val colors = ButtonDefaults.buttonColors(
            containerColor = buttonColor(it.type, "BUTTON_BG")
        )
        GenericButton(
            onClick = {
                buttonAction.invoke(it.action)
            },
            modifier = modifier.heightIn(min = 48.dp),
            colors = colors,
            content = {
                Text(
                    text = it.text,
                    color = buttonColor(it.type, "BUTTON_TEXT"),
                    style = AppTheme.typography.button10,
                    textAlign = TextAlign.Center
                )
            }
        )
    }
}
