package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The primary text color of the current scheme, for components that read it as a plain value.
 */
val InternalTextPrimary: Color
    @Composable get() = AppTheme.colors.text.primary
