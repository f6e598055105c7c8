package ui.theme.colors.match

import androidx.compose.runtime.Composable
import up.ColorLocals
import up.ColorOverridesProvider
import up.MatchCardColors
import up.ModuleStyleDetailMatch

/**
 * The match colors of the screen being drawn.
 */
object MatchColor {
    val detailMatchColors: ModuleStyleDetailMatch
        @Composable get() = ColorLocals.current

    val matchColors: MatchCardColors
        @Composable get() = ColorOverridesProvider.LocalMatchColors.current
}
