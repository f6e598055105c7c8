package app.stats2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.AppTheme

/** The line between the discipline section's yellow- and red-card rows. */
@Composable
fun dividerColor(): Color = AppTheme.colors.divider.primary
