package app.theme.navbar

import androidx.compose.runtime.Composable

/**
 * A utility object providing access to module-specific navigation bar colors.
 *
 * This object acts as a wrapper for accessing navigation bar colors defined
 * using the `ModuleStyleNavBar` class and provided via Compose's
 * `CompositionLocalProvider` mechanism. It allows consuming composables to
 * retrieve the current navigation bar color scheme in a centralized manner.
 */
object NavBarColors {
    /**
     * Readable only during composition; outside ProvideNavBarColors this yields the all-null
     * default instance.
     */
    val colors: ModuleStyleNavBar
        @Composable get() = MakerNavBarColors.LocalModuleStyleNavBarColors.current
}
