package app.theme.provider

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.style.playerdetail.ProvidePlayerListColors
import app.theme4.AppThemeOverrides
import ui.theme.LocalColorsOverrides
import ui.theme.ThemeMode
import ui.theme.getCurrentTheme

/**
 * Draws content with these colour overrides, and with primary (and primaryContent on it) as the
 * primary colour of the Material components inside; the player cards and lists inside read their
 * colours from the same overrides.
 */
@Composable
fun provide(
    colors: AppThemeOverrides,
    primaryContent: Color,
    primary: Color,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalColorsOverrides provides colors) {
        MaterialTheme(colorScheme = MaterialTheme.colorScheme.copy(primary = primary, onPrimary = primaryContent)) {
            ProvidePlayerListColors(colors, content)
        }
    }
}

/**
 * As provide, with primaryDark as the primary colour when the app is in its dark theme.
 */
@Composable
fun provideWithDark(
    colors: AppThemeOverrides,
    primaryContent: Color,
    primary: Color,
    primaryDark: Color,
    content: @Composable () -> Unit
) = provide(colors, primaryContent, if (getCurrentTheme() == ThemeMode.DARK) primaryDark else primary, content)
