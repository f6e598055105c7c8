package app.theme.providers

import androidx.compose.ui.graphics.Color
import app.config.ThemeConfig
import app.theme2.Semantic
import app.theme3.ColorScheme

/**
 * The brand sets of one theme config, as the palettes read them: brand is the primary set, accent
 * the secondary, info the tertiary and neutral the neutral set. primary, secondary and tertiary
 * name the first three sets again for the color-set bundle.
 */
class ColorProvider(config: ThemeConfig) {
    val brand: ColorScheme = config.lightScheme
    val accent: ColorScheme = config.defaultScheme
    val info: ColorScheme = config.fallbackScheme
    val neutral: ColorScheme = config.themedScheme

    val primary: ColorScheme get() = brand
    val secondary: ColorScheme get() = accent
    val tertiary: ColorScheme get() = info

    val semantic = Semantic()

    /**
     * Scrim and ripple are not part of a brand set: the scrim is black at 60%, the ripple the
     * darkest neutral tone at 12%.
     */
    val highlight = Highlight(
        scrimColor = Color(0x99000000),
        rippleColor = neutral.tone9().copy(alpha = 0.12f)
    )

    class Highlight(val scrimColor: Color, val rippleColor: Color)

    /** The Semantic set under the name the palettes read it. */
    val semanticColors: Semantic get() = semantic

    /**
     * The named colors the palettes read: the brand set's roles, the secondary and tertiary sets'
     * onPrimary as onSecondary and onTertiary, and the darkest neutral tone as inverse.
     */
    val colors = Colors(
        primary = brand.primary,
        onPrimary = brand.onPrimary,
        secondary = accent.primary,
        onSecondary = accent.onPrimary,
        tertiary = info.primary,
        onTertiary = info.onPrimary,
        background = neutral.background,
        outline = neutral.outline,
        error = brand.error,
        inverse = neutral.tone9()
    )

    /** The neutral set as ten tones, tone1 to tone10 (tone0() to tone9() of the set). */
    val palette = Palette(
        tone1 = neutral.tone0(),
        tone2 = neutral.tone1(),
        tone3 = neutral.tone2(),
        tone4 = neutral.tone3(),
        tone5 = neutral.tone4(),
        tone6 = neutral.tone5(),
        tone7 = neutral.tone6(),
        tone8 = neutral.tone7(),
        tone9 = neutral.tone8(),
        tone10 = neutral.tone9()
    )

    /** Colors of single elements that no set names: the tab bar takes the neutral surface, the ribbon the brand. */
    val rawColors = RawColors(tabBar = neutral.surface, ribbon = brand.primary)

    /** The fill of the brand's objects (toolbars), the brand's primary color. */
    val objectStyle = ObjectColors(fill = brand.primary)

    class Colors(
        val primary: Color,
        val onPrimary: Color,
        val secondary: Color,
        val onSecondary: Color,
        val tertiary: Color,
        val onTertiary: Color,
        val background: Color,
        val outline: Color,
        val error: Color,
        val inverse: Color,
    )

    class Palette(
        val tone1: Color,
        val tone2: Color,
        val tone3: Color,
        val tone4: Color,
        val tone5: Color,
        val tone6: Color,
        val tone7: Color,
        val tone8: Color,
        val tone9: Color,
        val tone10: Color,
    )

    class RawColors(val tabBar: Color, val ribbon: Color)

    class ObjectColors(val fill: Color)
}
