/*
 * Lays out a centered column for a loading state: an optional message above a linear progress bar,
 * with fixed 32 dp gaps above and below the bar.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ads.AppColors
import ui.theme.getTypography

@Composable
internal fun LoadingBarContent(
    horizontalPadding: Dp,
    topPadding: Dp,
    verticalPadding: Dp,
    message: String?,
    progress: Float
) {
    // Padding comes from the caller at start, end and top, but the bottom is fixed at zero, so the
    // trailing spacer is the only space under the bar.
    Column(
        Modifier.padding(start = horizontalPadding, top = topPadding, end = horizontalPadding, bottom = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null message draws no text, but both spacers still render.
        if (message != null) {
            Text(
                text = message,
                color = AppColors.textColor(),
                style = getTypography().bodyLarge
            )
        }
        Spacer(Modifier.height(32.dp))
        LinearProgressIndicator(progress)
        Spacer(Modifier.height(32.dp))
    }
}
