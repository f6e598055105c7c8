/*
 * Renders a save button label, falling back to the save_changes string when text is null or empty,
 * and picks a text color readable against the primary button color.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import ui.theme.getTypography
import ui.theme.getColors
import app.navigation4.toHexString
import app.ui.utils.pickReadableTextColor

@Composable
internal fun SaveButtonText(
    text: String?,
) {
    Text(
        text = text?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.save_changes),
        color = pickReadableTextColor(getColors().text.onPrimary, "TEXT_STRONG", getColors().button.primary.toHexString()),
        style = getTypography().bodyMedium
    )
}
