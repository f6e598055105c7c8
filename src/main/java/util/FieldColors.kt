package util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.AppTheme

/** The background of a form's text fields. */
@Composable
fun fieldContainerColor(): Color = AppTheme.colors.background.surface
