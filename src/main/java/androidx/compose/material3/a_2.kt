package androidx.compose.material3

import androidx.compose.ui.graphics.Color
import app.theme.AppColorScheme

/**
 * Theme colour for module titles and names, read from the scheme the caller passes.
 */
object a_2 {
    fun a(colors: AppColorScheme): Color = colors.onPrimaryContainer
}
