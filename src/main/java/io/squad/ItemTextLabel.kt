/*
 * Draws a fixed string as a grid cell label, filling the cell width with start padding, using the
 * theme's primary text colour and body style.
 */
package io.squad

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ui.theme.getColors
import ui.theme.spacings
import ui.theme.typography

class ItemTextLabel(val text: String){
     @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // Text longer than two lines is cut off and ends with an ellipsis instead of making the
        // cell taller.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(start = spacings.start),
            color = getColors().text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = typography.body,
        )
    }



}
