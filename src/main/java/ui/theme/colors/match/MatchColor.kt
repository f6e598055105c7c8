package ui.theme.colors.match

import androidx.compose.runtime.Composable
import up.ColorLocals
import up.ModuleStyleDetailMatch

/**
 * The match colors of the screen being drawn.
 */
object MatchColor {
    val detailMatchColors: ModuleStyleDetailMatch
        @Composable get() = ColorLocals.current
}
