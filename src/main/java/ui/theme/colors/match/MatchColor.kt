package ui.theme.colors.match

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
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

/**
 * The match-detail style local, under the name the football header reads it by.
 */
val LocalColors: ProvidableCompositionLocal<ModuleStyleDetailMatch>
    get() = ColorLocals.LocalModuleStyleDetailMatch

/**
 * The match-detail colors of the screen being drawn, for callers outside MatchColor.
 */
@Composable
fun getMatchColors(): ModuleStyleDetailMatch = MatchColor.detailMatchColors
