package app.theme

import app.theme.providers.ColorProvider

/**
 * Bundle of color sets representing a complete theme color palette.
 * Contains primary, secondary, and tertiary color sets.
 *
 * @param colorProvider Color provider to initialize the color sets.
 */
class ColorSetBundle(colorProvider: ColorProvider) : ColorPalette() {
    // Primary color set.
    val primary = PrimaryColorSet(colorProvider)
    
    // Secondary color set.
    val secondary = SecondaryColorSet(colorProvider)
    
    // Tertiary color set.
    val tertiary = TertiaryColorSet(colorProvider)
}
