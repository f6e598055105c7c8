/*
 * Draws a horizontal divider and then a full-width save button, padded 16dp vertically inside a
 * centered Box and 16dp on each side. The caller controls whether the button can be pressed
 * through two flags and receives taps through onSavePressed. The button keeps no state of its own,
 * so it only changes when the caller passes new values.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.GenericButton
import app.ui.utils.pickReadableTextColor
import com.weldaria.maker.common.R
import ui.theme.colors
import ui.theme.getColors
import ui.theme.objectStyle
import ui.theme.typography
import unnamed.ButtonColorsProvider
import unnamed.TextColorContext

@Composable
fun ButtonSaveChanges(
    isEnabled: Boolean = false,
    isDirty:Boolean = false,
    onSavePressed: () -> Unit,
    ) {
    Divider(color = colors.lines().divider())
    Box(
        modifier = Modifier.padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The button is enabled when either flag is true. With isDirty false and isEnabled false
        // it is disabled, so a caller that leaves both defaults in place gets a button that can
        // never be pressed.
        GenericButton(
            onClick = { onSavePressed() },
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .height(48.dp)
                .fillMaxWidth(),
            enabled = isDirty || isEnabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = ButtonColorsProvider.getContainerColor(),
                contentColor = getColors().palette.color,
                disabledContainerColor = colors.button().disabled(),
                disabledContentColor = getColors().palette.color,
            ),
            shape = RoundedCornerShape(objectStyle.corners.medium())
        ) {
            // The label color comes from pickReadableTextColor, not from the button's content
            // colors. It therefore stays the same whether the button is enabled or disabled.
            Text(
                text = stringResource(R.string.save_changes),
                color = pickReadableTextColor(
                    colors.background().primary(),
                    "TEXT_STRONG",
                    TextColorContext.current(),
                ),
                style = typography.button,
            )
        }
    }
}
