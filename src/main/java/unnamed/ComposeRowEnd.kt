package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme.AppTheme

/** Text colors of the current theme for rows and their trailing text. */
object ComposeRowEnd {
    @Composable
    fun textColor(): Color = AppTheme.colors.onBackground.body

    @Composable
    fun bodyTextColor(): Color = AppTheme.colors.onBackground.body

    @Composable
    fun titleColor(): Color = AppTheme.colors.onBackground.title

    @Composable
    fun hintColor(): Color = AppTheme.colors.onBackground.hint

    val subtitleColor: Color
        @Composable get() = AppTheme.colors.onBackground.subtitle
}
