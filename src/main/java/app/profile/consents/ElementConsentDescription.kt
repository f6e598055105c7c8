/*
 * Shows a consent description as HTML text at full width, with a 9 dp gap above it, in the theme's
 * onSurfaceVariant color.
 */
package app.profile.consents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.HtmlText
import ui.theme.AppTheme

@Composable
fun ElementConsentDescription(description: String) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = 9.dp)

    // The description is passed as markup, so any tags in it are interpreted rather than shown
    // literally.
    HtmlText(
        color = AppTheme.colors.onBackground.onSurfaceVariant,
        modifier = modifier,
        html = description
    )
}
