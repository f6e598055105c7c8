package ui.theme

import androidx.compose.runtime.Composable
import app.theme.AppColorScheme
import app.theme4.AppThemeOverrides
import app.typography.Typography
import ui.style.CompoundObjectStyle

/**
 * These getters read composition locals, so they work only during composition and return the
 * nearest provided values or the local defaults.
 */
object Theme {
    val colors: AppColorScheme
        @Composable get() = LocalColors.current


    val colorsOverrides: AppThemeOverrides
        @Composable get() = LocalColorsOverrides.current
    val typography: Typography
        @Composable get() = LocalTypography.current
    val objectStyle: CompoundObjectStyle
        @Composable get() = LocalObjectStyle.current
    val currentTheme: ThemeMode
        @Composable get() = LocalThemeMode.current
    val spacings: Spacings
        @Composable get() = LocalSpacings.current
}
