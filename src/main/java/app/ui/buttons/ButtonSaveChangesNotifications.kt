/*
 * Renders the same divider and padded full-width button layout as ButtonSaveChanges, but with a
 * single enable flag and a label chosen by the caller. Taps are handed to onSavePressed, and
 * nothing is remembered between recompositions. Both the enabled state and the label follow the
 * arguments of each call.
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

/**
 * showSaveText has no default, so every caller must choose the label. isEnabled defaults to false,
 * which leaves the button disabled unless the caller sets it.
 */
@Composable
fun ButtonSaveChangesNotifications(
    isEnabled: Boolean = false,
    showSaveText:Boolean,
    onSavePressed: () -> Unit,
) {
    Divider(color = colors.lines().divider())
    Box(
        modifier = Modifier.padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        GenericButton(
            onClick = { onSavePressed() },
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .height(48.dp)
                .fillMaxWidth(),
            enabled = isEnabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = ButtonColorsProvider.getContainerColor(),
                contentColor = getColors().palette.color,
                disabledContainerColor = colors.button().disabled(),
                disabledContentColor = getColors().palette.color,
            ),
            shape = RoundedCornerShape(objectStyle.corners.medium())
        ) {
            // Only one string resource is looked up per composition: true shows save_changes and
            // false shows continue_text. The label color is chosen the same way in both cases and
            // does not follow the button's enabled state.
            Text(
                text = if(showSaveText) stringResource(R.string.save_changes) else stringResource(R.string.continue_text),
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
