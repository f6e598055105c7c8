/*
 * Draws a centered, theme-styled text message that fills its container, for places with nothing to
 * show; drawEmptyView forwards its three arguments unchanged to EmptyView.
 */
package app.error.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import ui.theme.AppTheme

/**
 * A null message falls back to the no-results string resource, and a null color falls back to the
 * theme's body color on background.
 */
@Composable
fun EmptyView(
    message: String? = null,
    padding: Dp = 76.dp,
    color: Color? = null
) {
    // The padding argument insets only the top and bottom; the horizontal inset comes from the
    // fixed 40.dp on the text.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = padding),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = message ?: stringResource(id = R.string.no_results_available),
            modifier = Modifier.padding(horizontal = 40.dp),
            color = color ?: AppTheme.LocalColors.current.onBackground.body,
            style = AppTheme.LocalTypography.current.title50,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun drawEmptyView(message: String? = null, padding: Dp = 76.dp, color: Color? = null) =
    EmptyView(message, padding, color)
