/*
 * Shows a player's description as web-view text inside a padded box on the theme background. When
 * the description is empty, it shows an empty-state view with a no-content message instead.
 */
package app.player.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.error.ui.drawEmptyView
import app.ui.components.BoxWithPadding
import app.ui.components.WebViewText
import com.weldaria.maker.common.R
import player.DetailPlayer
import ui.theme.AppTheme
import ui.theme.getColors
import ui.theme.getSpacings

@Composable
fun Bio(detailPlayer: DetailPlayer) {
    // Only a zero-length string selects the empty view. A description made only of whitespace is
    // not empty, so it still goes to WebViewText.
    if (detailPlayer.description.isNotEmpty()) {
        // Only horizontal padding is added here, using the theme's medium spacing.
        BoxWithPadding(
            modifier = Modifier
                .background(getColors().backgroundColor)
                .padding(
                    horizontal = getSpacings().medium
                )
        ) {
            WebViewText(
                detailPlayer.description,
                AppTheme.typography.body10
            )
        }
    } else {
        drawEmptyView(stringResource(R.string.no_content))
    }
}
