/*
 * Builds a ColorScheme from the given colors, filling each null argument with a default picked by
 * the ThemeMode passed in. The mode is read only while the properties initialize, so a scheme
 * keeps its colors after the mode changes, and a new instance is needed to follow it.
 */
package app.theme3

import androidx.compose.ui.graphics.Color
import ui.theme.ThemeMode

class ThemedColorScheme(
    theme: ThemeMode,
    onPrimary: Color? = null,
    primary: Color? = null,
    secondary: Color? = null,
    tertiary: Color? = null,
    surface: Color? = null,
    background: Color? = null,
    outline: Color? = null,
    error: Color? = null,
    onSurface: Color? = null,
    onError: Color? = null,
): ColorScheme {
    /**
     * This fallback ignores theme, so it is the same in every mode.
     */
    override val onPrimary: Color = onPrimary ?: Color(4294967295)
    /**
     * Only ThemeMode.DARK selects the first value, and any other mode gets the second.
     */
    override val primary: Color = primary ?: Color(if(theme == ThemeMode.DARK) 4294243829 else 4294441465)
    override val secondary: Color = secondary ?: Color(if(theme == ThemeMode.DARK) 4293256934 else 4293454830)
    override val tertiary: Color = tertiary ?: Color(if(theme == ThemeMode.DARK) 4289770421 else 4292468707)
    override val surface: Color = surface ?: Color(if(theme == ThemeMode.DARK) 4286152065 else 4290495948)
    override val background: Color = background ?: Color(if(theme == ThemeMode.DARK) 4284112738 else 4288523446)
    override val outline: Color = outline ?: Color(if(theme == ThemeMode.DARK) 4282599500 else 4285695894)
    override val error: Color = error ?: Color(if(theme == ThemeMode.DARK) 4281480761 else 4283523180)
    override val onSurface: Color = onSurface ?: Color(if(theme == ThemeMode.DARK) 4280493865 else 4281350721)
    override val onError: Color = onError ?: Color(if(theme == ThemeMode.DARK) 4279440662 else 4279243542)
}
