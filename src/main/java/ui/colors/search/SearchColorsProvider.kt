/*
 * Builds search colors from the app's LocalColors and hands them to a composable subtree through a
 * composition local.
 */
package ui.colors.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider
import ui.theme.LocalColors
import app.theme4.AppThemeOverrides

/**
 * Default used outside any ProvideSearchColors call, so every color reads as null there.
 */
val LocalSearchColors = compositionLocalOf<ModuleStyleSearch> {
    ModuleStyleSearch(
        searchBgColor = null,
        titleBgColor = null,
        dateColor = null,
        tagColor = null,
        playerBgColor = null,
        nameTextColor = null
    )
}

@Composable
fun ProvideSearchColors(overridesColors: AppThemeOverrides, content: @Composable () -> Unit) {
    val colors = LocalColors.current
    // Title background and name text both take onPrimaryContainer, so they always carry the same
    // color.
    val moduleStyle = ModuleStyleSearch(
        searchBgColor = colors.cardBackground,
        titleBgColor = colors.onPrimaryContainer,
        dateColor = colors.onBackground.subtitle, // Using the weaker text tone for dates/tags
        tagColor = colors.onBackground.subtitle,
        playerBgColor = colors.background.surface,
        nameTextColor = colors.onPrimaryContainer

    )
    // Only content composed inside this block sees these colors.
    CompositionLocalProvider(LocalSearchColors provides moduleStyle) {
        content()
    }
}
