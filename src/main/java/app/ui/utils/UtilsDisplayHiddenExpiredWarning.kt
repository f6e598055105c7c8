/*
 * Shows the access-control expiration message as HTML in a padded card on a full-size surface
 * tinted with the theme's surface colour. The web text starts at a fixed height and grows or
 * shrinks to whatever height it reports back, so the card wraps the rendered message instead of a
 * guessed size.
 */
package app.ui.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ads.AppColors
import app.carousel.state.AccessControl
import app.ui.components.CustomCard
import ui.theme.AppTheme
import ui.theme.getObjectStyle
import forms.FormWebViewText

@Composable
fun DisplayHiddenExpiredWarning(
    accessControl: AccessControl
) {
    // Read from the theme's composition local, so the backdrop follows whichever theme is active
    // where this is composed.
    val surfaceColor = AppTheme.LocalColors.current.background.surface
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = surfaceColor
    ) {
        CustomCard(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 16.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground()),
            shape = RoundedCornerShape(getObjectStyle().shapes.medium()),
            enabled = true
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 32 dp start only holds until the first height report. `remember` keeps the
                // reported value across recompositions, so a report of 120 makes the next pass lay
                // out the web text at 120.dp.
                var webViewHeight by remember { mutableStateOf(32.dp) }
                // The height callback takes a plain number in dp and feeds it back into this
                // view's own height modifier.
                FormWebViewText(
                    modifier = Modifier.height(webViewHeight),
                    html = accessControl.accessControlExpirationMessage.ifEmpty { "" },
                    style = AppTheme.LocalTypography.current.formLabel,
                    onWebViewHeightChange = { heightDp ->
                        webViewHeight = heightDp.dp
                    }
                )
            }
        }
    }
}
