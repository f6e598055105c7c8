package app.ui.utils

import kotlin.math.round
import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils
import app.carousel.state.AccessibleTextMode
import app.carousel.state.GridConfig
import app.mapper2.resolveTextColor as resolveMappedTextColor
import app.navigation4.toHexString
import app.theme.palettes.TeamPaletteDark
import app.ui.palette.ShadowColors
import kotlin.math.pow

internal fun resolveTextColor(gridConfig: GridConfig?): Color? {
    return gridConfig?.let { config ->
        val bgHex = config.styles.backgroundColor
        // An empty background gives null rather than a default color.
        if (bgHex.isEmpty()) return null
        
        // Only AUTO looks at the background. DARK and LIGHT always give fixed palette colors.
        val bgLong = when (config.accessibleTextMode) {
            AccessibleTextMode.AUTO -> pickReadableTextColor(TeamPaletteDark().highlight, "TEXT_STRONG", bgHex)
            AccessibleTextMode.DARK -> ShadowColors().highlight
            AccessibleTextMode.LIGHT -> TeamPaletteDark().highlight
        }
        bgLong
    }
}

// Light backgrounds (luminance above 0.45) get the dark text color, others the light one.
internal fun pickReadableTextColor(defaultLongColor: Color, baseTextColor: String, bgColor: String): Color {
    // Any failure, such as a malformed hex string in parseColor, falls back to defaultLongColor.
    return try {
        val whiteColor = resolveMappedTextColor(TeamPaletteDark(), baseTextColor)
        val blackColor = resolveMappedTextColor(ShadowColors(), baseTextColor)
        val bgLuminance = ColorUtils.calculateLuminance(AndroidColor.parseColor(bgColor))
        // Luminance runs from 0 to 1. White (1.0) gets dark text, while #808080 (about 0.216) gets
        // light text.
        if (bgLuminance > 0.45) blackColor else whiteColor
    } catch (e: Exception) {
        defaultLongColor
    }
}

/** The same pick with the default colour as receiver: this colour unless bg needs the other. */
@JvmName("pickReadableTextColorOn")
fun Color.pickReadableTextColor(readableTypeColor: String, bg: String): Color =
    pickReadableTextColor(this, readableTypeColor, bg)

// Returns the color only when its contrast ratio, rounded to two decimals, is at least 1.5.
internal fun getContrastingColor(backgroundColor: Color, textColor: String?): Color? {
    return try {
        // A null or unparseable textColor throws here and ends in the outer catch.
        val BackgroundLuminance = ColorUtils.calculateLuminance(AndroidColor.parseColor(textColor))
        val ForegroundLuminance = ColorUtils.calculateLuminance(AndroidColor.parseColor(backgroundColor.toHexString()))
        
        val contrastRatio = try {
            // Brighter over darker plus 0.05 is always at least 1. White on black gives 1.05 /
            // 0.05 = 21.
            val ratio = if(BackgroundLuminance > ForegroundLuminance) {
                (BackgroundLuminance+0.05)/(ForegroundLuminance+0.05)
            }
            else {
                (ForegroundLuminance+0.05)/(BackgroundLuminance+0.05)
            }
            (round(ratio*10.0.pow(2))/10.0.pow(2))
        }
        catch (e: Exception) {
            // If the ratio fails, 0.0 makes the color fail the 1.5 check.
            0.0
        }

        // Luminances 0.2 and 0.1 give 0.25 / 0.15 ≈ 1.67, which passes.
        if(contrastRatio >= 1.5) backgroundColor
        else null
    } catch (e: Exception) {
        null
    }
}

/** The text colour of the given role that reads on bg, the variant's own text colour failing that. */
internal fun pickReadableTextColor(bg: Color, role: String, variant: ui.theme.ThemeMode): Color =
    pickReadableTextColor(
        if (variant == ui.theme.ThemeMode.DARK) TeamPaletteDark().highlight else ShadowColors().highlight,
        role,
        String.format("#%08X", bg.toArgb())
    )
