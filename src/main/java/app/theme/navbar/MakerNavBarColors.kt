package app.theme.navbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme

/**
 * A singleton object responsible for managing and providing navigation bar colors.
 *
 * This class defines a composition-local instance of [ModuleStyleNavBar] and includes
 * a composable function to override and provide custom colors to composable components within
 * the navigation hierarchy.
 */
object MakerNavBarColors {
    /**
     * Without an enclosing ProvideNavBarColors, readers get this all-null default, and readers
     * recompose when the provided value changes.
     */
    val LocalModuleStyleNavBarColors = compositionLocalOf<ModuleStyleNavBar> {
        ModuleStyleNavBar() // Provide a default instance
    }

    @Composable
    fun ProvideNavBarColors(
        overrideColors: AppThemeOverrides,
        content: @Composable () -> Unit
    ) {
        val colors = AppTheme.LocalColors.current
        // Each field takes the override only when app, navBar and that field are all non-null,
        // otherwise the theme value; navBgLogo feeds activeHomeIconBgSolid3.
        val mergedColors =
            ModuleStyleNavBar(
                backgroundColor = overrideColors.app?.navBar?.backgroundColor
                    ?: colors.onError.barContainer,
                navBackgroundColorActive = overrideColors.app?.navBar?.navBackgroundColorActive
                    ?: colors.onError.barContainer,
                navIconColor = overrideColors.app?.navBar?.navIconColor
                    ?: colors.onError.unselectedItem,
                navIconColorActive = overrideColors.app?.navBar?.navIconColorActive
                    ?: colors.onError.selectedItem,
                navTextColor = overrideColors.app?.navBar?.navTextColor
                    ?: colors.onError.unselectedItem,
                navTextColorActive = overrideColors.app?.navBar?.navTextColorActive
                    ?: colors.onError.selectedItem,
                activeHomeIconBgSolid3 = overrideColors.app?.navBar?.navBgLogo
                    ?: colors.background.primary
            )

        // Provide the final merged colors to content below.
        CompositionLocalProvider(
            LocalModuleStyleNavBarColors provides mergedColors
        ) {
            // A new instance is built on every recomposition, but equal data class values compare
            // equal, so readers are not invalidated needlessly.
            content()
        }
    }
}
