package unnamed

import androidx.compose.runtime.Composable
import app.navigation4.toHexString
import ui.theme.AppTheme

/** The background the save buttons' labels are read against: the theme's primary surface, as hex. */
object TextColorContext {
    @Composable
    fun current(): String = AppTheme.colors.background.primary.toHexString()
}
