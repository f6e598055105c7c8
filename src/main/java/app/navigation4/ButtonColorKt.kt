package app.navigation4

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.components.colorToLong
import galnorex.LocalGalnoRex
import ui.theme.AppTheme
import ui.theme.colors
import java.util.regex.Pattern

/**
 * Reads the module header palette and returns a packed color Long. Any color other than
 * "BUTTON_TEXT", null included, gives the background. An unknown buttonType uses the primary
 * colors.
 */
@Composable
fun buttonColor(
    buttonType: String, color: String?
): Long {
    return when (buttonType) {
        ButtonType.PRIMARY.key -> {
            when (color) {
                "BUTTON_BG" -> colorToLong(LocalGalnoRex.current.primaryButtonBackground)
                "BUTTON_TEXT" -> colorToLong(LocalGalnoRex.current.primaryButtonText)
                else -> colorToLong(LocalGalnoRex.current.primaryButtonBackground)
            }
        }
        ButtonType.SECONDARY.key -> {
            when (color) {
                "BUTTON_BG" -> colorToLong(LocalGalnoRex.current.secondaryButtonBackground)
                "BUTTON_TEXT" -> colorToLong(LocalGalnoRex.current.secondaryButtonText)
                else -> colorToLong(LocalGalnoRex.current.secondaryButtonBackground)
            }

        }
        ButtonType.NEUTRAL.key -> {
            when (color) {
                "BUTTON_BG" -> colorToLong(LocalGalnoRex.current.neutralButtonBackground)
                "BUTTON_TEXT" -> colorToLong(LocalGalnoRex.current.neutralButtonText)
                else -> colorToLong(LocalGalnoRex.current.neutralButtonBackground)
            }
        }
        else -> {
            when (color) {
                "BUTTON_BG" -> colorToLong(LocalGalnoRex.current.primaryButtonBackground)
                "BUTTON_TEXT" -> colorToLong(LocalGalnoRex.current.primaryButtonText)
                else -> colorToLong(LocalGalnoRex.current.primaryButtonBackground)
            }
        }
    }
}
/**
 * Theme-based colors for the empty state. For primary, secondary and unknown types, the text color
 * is picked with pickReadableTextColor against the background. Neutral uses its fixed onBackground
 * color.
 */
@Composable
fun buttonColorEmptyState(
    buttonType: String, color: String?
): Long {
    return when (buttonType) {
        ButtonType.PRIMARY.key -> {
            when (color) {
                "BUTTON_BG" -> AppTheme.LocalColors.current.surfaceTint.background.value.toLong()
                "BUTTON_TEXT" -> {
                    // The background is passed as "#AARRGGBB" hex, the format that toHexString
                    // produces.
                    val shapeBackgroundHex = colors.surfaceTint.background.toHexString()
                    val onShapeBackgroundHex = colors.surfaceTint.error
                    app.ui.components.pickReadableTextColor(
                        onShapeBackgroundHex,
                        "TEXT_STRONG",
                        shapeBackgroundHex
                    )
                }
                else -> AppTheme.LocalColors.current.surfaceTint.background.value.toLong()
            }
        }
        ButtonType.SECONDARY.key -> {
            when (color) {
                "BUTTON_BG" -> AppTheme.LocalColors.current.shape.background.value.toLong()
                "BUTTON_TEXT" -> {
                    val shapeBackgroundHex = colors.shape.background.toHexString()
                    val onShapeBackgroundHex = colors.shape.secondary
                    app.ui.components.pickReadableTextColor(
                        onShapeBackgroundHex,
                        "TEXT_STRONG",
                        shapeBackgroundHex
                    )
                }
                else -> AppTheme.LocalColors.current.shape.background.value.toLong()
            }
        }
        ButtonType.NEUTRAL.key -> {
            when (color) {
                "BUTTON_BG" -> AppTheme.LocalColors.current.neutral.background.value.toLong()
                "BUTTON_TEXT" -> AppTheme.LocalColors.current.neutral.onBackground.value.toLong()
                else -> AppTheme.LocalColors.current.neutral.background.value.toLong()
            }
        }
        else -> {
            when (color) {
                "BUTTON_BG" -> AppTheme.LocalColors.current.surfaceTint.background.value.toLong()
                "BUTTON_TEXT" -> {
                    val shapeBackgroundHex = colors.surfaceTint.background.toHexString()
                    val onShapeBackgroundHex = colors.surfaceTint.error
                    app.ui.components.pickReadableTextColor(
                        onShapeBackgroundHex,
                        "TEXT_STRONG",
                        shapeBackgroundHex
                    )
                }
                else -> AppTheme.LocalColors.current.surfaceTint.background.value.toLong()
            }
        }
    }
}
/**
 * Alpha comes first. For example, opaque red gives "#FFFF0000". Channels are scaled to 0..255 and
 * truncated, not rounded.
 */
fun Color.toHexString(): String {
    val alpha = (this.alpha * 255).toInt()
    val red = (this.red * 255).toInt()
    val green = (this.green * 255).toInt()
    val blue = (this.blue * 255).toInt()

    return String.format("#%02X%02X%02X%02X", alpha, red, green, blue)
}
/**
 * Accepts "#RGB", "#RRGGBB" or "#AARRGGBB". Anything else, including a string without '#', returns
 * null.
 */
fun String.hexToColor(): Color? {
    val hexColorPattern = "^#([0-9A-Fa-f]{3}|[0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$"
    val pattern = Pattern.compile(hexColorPattern)
    val matcher = pattern.matcher(this)

    return if (matcher.matches()) {
        // parseColor only accepts the 6- or 8-digit forms, so a length of 4 ("#" plus 3 digits) is
        // widened first.
        val colorString = if (this.length == 4) {
            // Expand shorthand hex (e.g., "#ABC" -> "#AABBCC")
            "#" + this[1] + this[1] + this[2] + this[2] + this[3] + this[3]
        } else {
            this
        }

        // Parse the color string and return a Compose Color
        Color(android.graphics.Color.parseColor(colorString))
    } else {
        null
    }
}
