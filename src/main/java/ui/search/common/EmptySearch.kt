/*
 * Shows a full-width row with one theme-styled line of text telling the user that a search found
 * nothing.
 */
package ui.search.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.weldaria.maker.common.R
import ui.theme.getTypography
import ui.theme.getColors
import unnamed.ColorHelper

@Composable
fun EmptySearch() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
    ) {
        // The Text is only as wide as its content and sits at the start of the row, so the centre
        // alignment shows only if the message wraps.
        Text(
            text = stringResource(R.string.search_not_results),
            color = ColorHelper.textColor(),
            textAlign = TextAlign.Center,
            style = getTypography().bodyMedium
        )
    }
}
