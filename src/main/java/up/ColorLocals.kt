package up

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The match-detail style of the screen being drawn. Without a provider, every color is null.
 */
object ColorLocals {
    val LocalModuleStyleDetailMatch = staticCompositionLocalOf { ModuleStyleDetailMatch() }

    val current: ModuleStyleDetailMatch
        @Composable get() = LocalModuleStyleDetailMatch.current
}

/**
 * The same object under the name some match screens use.
 */
typealias AppColors = ColorLocals
