/*
 * Shows an image stacked above a centered message on a full-size painted background, as an empty
 * state with an icon. The Box fills and colors its area and centers the Column, and the Column
 * places the image and then the text. The Box, the Column and the image all take their padding
 * from the theme's medium spacing.
 */
package app.error.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ads.AppColors
import com.weldaria.maker.common.R
import ui.theme.AppTheme

/**
 * painter is required and has no default. A null message falls back to the no-results string
 * resource, and unlike EmptyView the text color cannot be overridden.
 */
@Composable
fun EmptyViewIcon(
    message: String? = null,
    painter: Painter,
) {
    // The background is applied before the padding, so the padded strip is colored too.
    Box(
        modifier = Modifier
            .background(AppColors.background())
            .fillMaxSize()
            .padding(vertical = AppTheme.LocalSpacings.current.medium),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(AppTheme.LocalSpacings.current.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painter,
                contentDescription = "empty Icon",
                modifier = Modifier.padding(AppTheme.LocalSpacings.current.medium)
            )
            val text = message ?: stringResource(id = R.string.no_results_available)
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 40.dp),
                color = AppTheme.LocalColors.current.onBackground.body,
                style = AppTheme.LocalTypography.current.title50,
                textAlign = TextAlign.Center
            )
        }
    }
}
