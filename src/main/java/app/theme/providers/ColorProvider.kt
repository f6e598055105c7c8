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
}
