package ui.theme

import androidx.compose.runtime.Composable
import app.theme.AppColorScheme
import app.theme3.DefaultColorScheme
import app.theme3.FallbackColorScheme
import app.theme3.LightColorScheme
import app.theme3.ThemedColorScheme
import app.theme4.AppThemeOverrides
import app.typography.Typography
import corner.CornerStyle
import shadow.ShadowStyle
import ui.style.CompoundObjectStyle
import ui.style.LineStyle

/**
 * These getters read composition locals, so they work only during composition and return the
 * nearest provided values or the local defaults.
 */
object AppTheme {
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

    // The object style and spacings under the other names callers read them by.
    val assets: CompoundObjectStyle
        @Composable get() = objectStyle
    val style: CompoundObjectStyle
        @Composable get() = objectStyle
    val design: CompoundObjectStyle
        @Composable get() = objectStyle
    val dimensions: CompoundObjectStyle
        @Composable get() = objectStyle
    val shapes: CompoundObjectStyle
        @Composable get() = objectStyle
    val spacing: Spacings
        @Composable get() = spacings

    /** The body text color of the scheme. */
    val textColor: androidx.compose.ui.graphics.Color
        @Composable get() = colors.textColor

    val LocalColors = ui.theme.LocalColors
    val LocalColorsOverrides = ui.theme.LocalColorsOverrides
    val LocalTypography = ui.theme.LocalTypography
    val LocalObjectStyle = ui.theme.LocalObjectStyle
    val LocalSpacings = ui.theme.LocalSpacings
    val LocalThemeMode = ui.theme.LocalThemeMode
    val LocalMatchColors = up.ColorOverridesProvider.LocalMatchColors

    /**
     * Provides the theme of one brand: the four brand color sets (primary, secondary, tertiary and
     * neutral), its corners, shadows and icon set, and the per-module color overrides.
     */
    @Composable
    fun ProvideTheme(
        themeMode: ThemeMode,
        colorsLight: LightColorScheme?,
        colorsDefault: DefaultColorScheme?,
        colorsHigh: FallbackColorScheme?,
        fontSizeSet: ThemedColorScheme?,
        cornerRadius: CornerStyle,
        shadowStyles: ShadowStyle,
        lineStyle: LineStyle,
        customColors: AppThemeOverrides,
        content: @Composable () -> Unit,
    ) = MakerTheme(
        type = themeMode,
        lightScheme = colorsLight,
        defaultScheme = colorsDefault,
        fallbackScheme = colorsHigh,
        themedScheme = fontSizeSet,
        brandCorners = cornerRadius,
        brandShadows = shadowStyles,
        brandIconSet = lineStyle,
        overrideColors = customColors,
        content = { up.ColorOverridesProvider(customColors, content = content) }
    )
}

/**
 * The same object under its shorter name.
 */
typealias Theme = AppTheme

val colors: AppColorScheme
    @Composable get() = AppTheme.colors

val colorsOverrides: AppThemeOverrides
    @Composable get() = AppTheme.colorsOverrides

val typography: Typography
    @Composable get() = AppTheme.typography

val objectStyle: CompoundObjectStyle
    @Composable get() = AppTheme.objectStyle

val currentTheme: ThemeMode
    @Composable get() = AppTheme.currentTheme

val spacings: Spacings
    @Composable get() = AppTheme.spacings

/** The colour scheme, as the consents screens call for it. */
@Composable
fun appColors(): AppColorScheme = AppTheme.colors

/** The light or dark appearance in force, as the contrast helpers take it. */
@Composable
fun currentThemeVariant(): ThemeMode = AppTheme.currentTheme

/** Heading text colour. */
val titleColor: androidx.compose.ui.graphics.Color
    @Composable get() = AppTheme.colors.title().title()

/** Secondary text colour, under a heading. */
val subtitleColor: androidx.compose.ui.graphics.Color
    @Composable get() = AppTheme.colors.title().subtitle()
