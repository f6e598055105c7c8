package ui.colors.search

import androidx.activity.compose.c_2
import androidx.compose.material3.a_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider
import ui.theme.LocalColors
import app.theme4.AppThemeOverrides

/**
 * Fallback when no ProvideSearchColors is above the caller: every color is null, so readers must
 * handle null.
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
    // Date and tag colors share tertiary; title and name text use the same value.
    val moduleStyle = ModuleStyleSearch(
        searchBgColor = c_2.a(colors),
        titleBgColor = a_2.a(colors),
        dateColor = colors.primary.tertiary, // Using tertiary for dates/tags
        tagColor = colors.primary.tertiary,
        playerBgColor = colors.primary.background,
        nameTextColor = a_2.a(colors)

    )
    // Only content inside this block sees moduleStyle.
    CompositionLocalProvider(LocalSearchColors provides moduleStyle) {
        content()
    }
}
