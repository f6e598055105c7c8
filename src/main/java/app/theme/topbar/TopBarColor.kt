/*
 * Exposes the top bar colors currently provided in composition; both accessors read
 * LocalModuleTopBarColors.
 */
package app.theme.topbar

import androidx.compose.runtime.Composable

object TopBarColor {
    val colors: ModuleStyleTopBar
        @Composable
        get() = LocalModuleTopBarColors.current
}

@Composable
fun getColors(): ModuleStyleTopBar = TopBarColor.colors
