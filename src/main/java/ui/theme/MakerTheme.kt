/*
 * Builds a light or dark colour scheme from a base config. Any non-null scheme argument replaces
 * one part of that config. The scheme, the mode, a corner, shadow and icon style, and the colour
 * overrides then pass down to content through composition locals.
 */
package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.config.DarkThemeConfig
import app.config.LightThemeConfig
import app.dark.DarkColors
import app.light.LightColors
import app.theme3.DefaultColorScheme
import app.theme3.FallbackColorScheme
import app.theme3.LightColorScheme
import app.theme3.ThemedColorScheme
import app.theme.AppColorScheme
import app.theme4.AppThemeOverrides
import app.typography.Typography
import corner.CornerStyle
import shadow.ShadowStyle
import ui.style.CompoundObjectStyle
import ui.style.LineStyle

/**
 * As static locals, a newly provided value recomposes the whole subtree below, not just the
 * readers. These defaults are what a reader gets when no ancestor provides the local.
 */
val LocalColors = staticCompositionLocalOf<AppColorScheme> { DarkColors(DarkThemeConfig()) }
val LocalColorsOverrides = staticCompositionLocalOf { AppThemeOverrides(null, null, null, null) }
val LocalTypography = staticCompositionLocalOf { Typography() }
val LocalObjectStyle = staticCompositionLocalOf { CompoundObjectStyle() }
/**
 * MakerTheme never provides typography or spacings, so under it these stay at Typography() and
 * Spacings() unless another ancestor provides them.
 */
val LocalSpacings = staticCompositionLocalOf { Spacings() }
val LocalThemeMode = staticCompositionLocalOf { ThemeMode.LIGHT }

@Composable
fun MakerTheme(
    type: ThemeMode,
    lightScheme: LightColorScheme?,
    defaultScheme: DefaultColorScheme?,
    fallbackScheme: FallbackColorScheme?,
    themedScheme: ThemedColorScheme?,
    brandCorners: CornerStyle,
    brandShadows: ShadowStyle,
    brandIconSet: LineStyle,
    overrideColors: AppThemeOverrides,
    content: @Composable () -> Unit,
) {
    val themeConfig = run {
        val config = when (type) {
            ThemeMode.LIGHT -> LightThemeConfig(
                themedScheme = ThemedColorScheme(ThemeMode.LIGHT),
                lightScheme = LightColorScheme(),
                defaultScheme = DefaultColorScheme(),
                fallbackScheme = FallbackColorScheme()
            )

            ThemeMode.DARK -> DarkThemeConfig()
        }
        // A null argument keeps the base value. For example, in LIGHT with only defaultScheme
        // passed, that one is replaced and the fresh LightColorScheme, FallbackColorScheme and
        // ThemedColorScheme(LIGHT) stay; in DARK the kept values are whatever DarkThemeConfig()
        // starts with.
        lightScheme?.let { config.lightScheme = it }
        defaultScheme?.let { config.defaultScheme = it }
        fallbackScheme?.let { config.fallbackScheme = it }
        themedScheme?.let { config.themedScheme = it }

        config
    }
    // Runs after the replacements above, so the scheme is built from the merged config.
    val colorScheme = when (type) {
        ThemeMode.LIGHT -> LightColors(themeConfig)
        ThemeMode.DARK -> DarkColors(themeConfig)
    }

    CompositionLocalProvider(
        LocalColors provides colorScheme,
        LocalThemeMode provides type,
        LocalObjectStyle provides CompoundObjectStyle(
            borderRadius = brandCorners,
            shadows = brandShadows,
            iconType = brandIconSet
        ),
        LocalColorsOverrides provides overrideColors,
        content = { content() }
    )
}
