/*
 * Renders the localized try-again label as text in the theme's button10 style and onSecondary
 * enabled-content color, with no click handling of its own.
 */
package app.error.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import ui.theme.AppTheme

@Composable
fun TryAgainContent(
) {
    val tryAgain = stringResource(id = R.string.try_again)
    // The 12.dp side and 8.dp vertical padding gives the label a button-like inset.
    Text(
        text = tryAgain,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        color = AppTheme.LocalColors.current.onSecondary.enabledContent,
        style = AppTheme.LocalTypography.current.button10
    )
}
