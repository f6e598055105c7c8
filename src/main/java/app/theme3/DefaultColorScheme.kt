/*
 * Builds a ColorScheme whose ten colors each come from the matching constructor argument, or from
 * a fixed built-in value when that argument is null or left out.
 */
package app.theme3

import androidx.compose.ui.graphics.Color

/**
 * Every parameter defaults to null, so DefaultColorScheme() gives all built-in colors, while
 * DefaultColorScheme(primary = x) replaces only primary.
 */
class DefaultColorScheme(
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
     * Each fallback is resolved once at construction, and the property never changes afterwards.
     */
    override val onPrimary: Color = onPrimary ?: Color(4291220467)
    override val primary: Color = primary ?: Color(4287473638)
    override val secondary: Color = secondary ?: Color(4283727066)
    override val tertiary: Color = tertiary ?: Color(4281820883)
    override val surface: Color = surface ?: Color(4280899262)
    override val background: Color = background ?: Color(4280502690)
    override val outline: Color = outline ?: Color(4280106117)
    override val error: Color = error ?: Color(4279709802)
    override val onSurface: Color = onSurface ?: Color(4279313488)
    override val onError: Color = onError ?: Color(4278982709)
}
