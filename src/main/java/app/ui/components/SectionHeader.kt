/*
 * Draws a section title in themed text inside a full-width box with a fixed 48 dp height.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.styles.colors.LocalSectionHeaderColors
import ui.theme.AppTheme

@Composable
fun SectionHeader(text: String, modifier: Modifier = Modifier) {
    // Используем AppTheme для доступа к токенам
    Box(modifier = Modifier.height(48.dp).fillMaxWidth()) {
        // The caller's modifier applies to the Text, not the Box, so it cannot change the 48 dp
        // height. The !! throws if the provided header colours leave the text colour null.
        Text(
            text = text,
            modifier = modifier.fillMaxWidth(),
            color = LocalSectionHeaderColors.current.sectionTextColor!!,
            style = AppTheme.LocalTypography.current.title40,
        )
    }
}
