/*
 * Draws a single centered button on the primary background, with medium padding on all sides. The
 * button is 40 dp high and at least 136 dp wide. It has an empty click handler and empty content.
 */
package rugby.playerdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.GenericButton
import ui.theme.colors
import ui.theme.getColors
import ui.theme.spacings

@Composable
fun RugbyPlayerDetailTShirtButtonDrawer() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(getColors().background.primary)
            .padding(spacings.medium),
        contentAlignment = Alignment.Center
    ) {
        // Only the content color is set, from the theme's button palette. The other button colors
        // keep the defaults from ButtonDefaults.
        val disabledColors = ButtonDefaults.buttonColors(
            contentColor = colors.buttonPalette().content()
        )

        GenericButton(
            onClick = {},
            modifier = Modifier
                .height(40.dp)
                .widthIn(min = 136.dp),
            colors = disabledColors
        ) {
        }
    }
}
