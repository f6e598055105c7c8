/*
 * Draws a drawer section heading. The string resource is shown on one line in the theme's primary
 * text colour and title style, vertically centred in a full-width row.
 */
package app.teamdetail

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.theme.getColors
import ui.theme.typography

@Composable
fun HeaderModuleDrawer(@StringRes textRes : Int) {
    // Padding comes before height, so the 48dp applies inside it; the row takes 32 + 48 + 24 =
    // 104dp in total.
    Row(
        modifier = Modifier
            .padding(top = 32.dp, bottom = 24.dp)
            .height(48.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because maxLines is 1, text wider than the row is cut off with an ellipsis.
        Text(
            text = stringResource(textRes),
            color = getColors().text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.title
        )
    }
}
