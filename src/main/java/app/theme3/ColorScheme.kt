package app.theme3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Ten colors of one brand set, from the lightest (onPrimary) to the darkest (onError). toneN()
 * gives them in that order, tone0 to tone9, and colorA to colorJ give the same ten as packed ARGB
 * values. An implementation overrides either the named colors or colorA to colorJ; the other form
 * is derived from it.
 */
interface ColorScheme {
    val onPrimary: Color get() = Color(colorA)
    val primary: Color get() = Color(colorB)
    val secondary: Color get() = Color(colorC)
    val tertiary: Color get() = Color(colorD)
    val surface: Color get() = Color(colorE)
    val background: Color get() = Color(colorF)
    val outline: Color get() = Color(colorG)
    val error: Color get() = Color(colorH)
    val onSurface: Color get() = Color(colorI)
    val onError: Color get() = Color(colorJ)

    val colorA: Long get() = onPrimary.toArgb().toLong() and 0xFFFFFFFFL
    val colorB: Long get() = primary.toArgb().toLong() and 0xFFFFFFFFL
    val colorC: Long get() = secondary.toArgb().toLong() and 0xFFFFFFFFL
    val colorD: Long get() = tertiary.toArgb().toLong() and 0xFFFFFFFFL
    val colorE: Long get() = surface.toArgb().toLong() and 0xFFFFFFFFL
    val colorF: Long get() = background.toArgb().toLong() and 0xFFFFFFFFL
    val colorG: Long get() = outline.toArgb().toLong() and 0xFFFFFFFFL
    val colorH: Long get() = error.toArgb().toLong() and 0xFFFFFFFFL
    val colorI: Long get() = onSurface.toArgb().toLong() and 0xFFFFFFFFL
    val colorJ: Long get() = onError.toArgb().toLong() and 0xFFFFFFFFL

    fun tone0(): Color = onPrimary
    fun tone1(): Color = primary
    fun tone2(): Color = secondary
    fun tone3(): Color = tertiary
    fun tone4(): Color = surface
    fun tone5(): Color = background
    fun tone6(): Color = outline
    fun tone7(): Color = error
    fun tone8(): Color = onSurface
    fun tone9(): Color = onError
}
