/*
 * Picks button background and text colors from a button type key and a color slot name, and
 * converts Compose colors to and from hex strings. buttonColor reads the module header palette
 * from LocalGalnoRex, while buttonColorEmptyState reads the app theme. Both read composition
 * locals, so they must be called during composition. For primary, secondary and unknown types, the
 * empty-state text color comes from pickReadableTextColor, which is given the theme content color
 * and the container turned into hex by toHexString. hexToColor goes the other way, from hex text
 * back to a Color or null.
 */
package app.navigation4

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.components.colorToLong
import galnorex.LocalGalnoRex
import ui.theme.AppTheme
import ui.theme.colors
import java.util.regex.Pattern

/**
 * Reads the module header palette and returns the color. Any color other than
 * "BUTTON_TEXT", null included, gives the background. An unknown buttonType uses the primary
 * colors.
 */
@Composable
fun buttonColor(
    buttonType: String, color: String?
): Color {
    // Keys are compared exactly, so "PRIMARY" or "Primary" matches no ButtonType key and takes the
    // primary fallback branch.
    return when (buttonType) {
        ButtonType.PRIMARY.key -> {
            when (color) {
                "BUTTON_BG" -> LocalGalnoRex.current.moduleHeaderPrimaryButtonBackgroundColor.colorToLong()
                "BUTTON_TEXT" -> LocalGalnoRex.current.moduleHeaderPrimaryButtonTextColor.colorToLong()
                else -> LocalGalnoRex.current.moduleHeaderPrimaryButtonBackgroundColor.colorToLong()
            }
        }
        ButtonType.SECONDARY.key -> {
            when (color) {
                "BUTTON_BG" -> LocalGalnoRex.current.moduleHeaderSecondaryButtonBackgroundColor.colorToLong()
                "BUTTON_TEXT" -> LocalGalnoRex.current.moduleHeaderSecondaryButtonTextColor.colorToLong()
                else -> LocalGalnoRex.current.moduleHeaderSecondaryButtonBackgroundColor.colorToLong()
            }

        }
        ButtonType.NEUTRAL.key -> {
            when (color) {
                "BUTTON_BG" -> LocalGalnoRex.current.moduleHeaderNeutralButtonBackgroundColor.colorToLong()
                "BUTTON_TEXT" -> LocalGalnoRex.current.moduleHeaderNeutralButtonTextColor.colorToLong()
                else -> LocalGalnoRex.current.moduleHeaderNeutralButtonBackgroundColor.colorToLong()
            }
        }
        else -> {
            when (color) {
                "BUTTON_BG" -> LocalGalnoRex.current.moduleHeaderPrimaryButtonBackgroundColor.colorToLong()
                "BUTTON_TEXT" -> LocalGalnoRex.current.moduleHeaderPrimaryButtonTextColor.colorToLong()
                else -> LocalGalnoRex.current.moduleHeaderPrimaryButtonBackgroundColor.colorToLong()
            }
        }
    }
}
/**
 * Follows the same slot and fallback rules as buttonColor, but takes theme colors instead of the
 * module header palette.
 */
@Composable
fun buttonColorEmptyState(
    buttonType: String, color: String?
): Color {
    return when (buttonType) {
        ButtonType.PRIMARY.key -> {
            when (color) {
                "BUTTON_BG" -> AppTheme.LocalColors.current.onSecondary.enabledContainer
                "BUTTON_TEXT" -> {
                    // The container color is sent as "#AARRGGBB" text along with the content color
                    // and the "TEXT_STRONG" key, and whatever pickReadableTextColor returns
                    // becomes the text color.
                    val shapeBackgroundHex = colors.onSecondary.enabledContainer.toHexString()
                    val onShapeBackgroundHex = colors.onSecondary.enabledContent
                    app.ui.utils.pickReadableTextColor(
                        onShapeBackgroundHex,
                        "TEXT_STRONG",
                        shapeBackgroundHex
                    )
                }
                else -> AppTheme.LocalColors.current.onSecondary.enabledContainer
            }
        }
        ButtonType.SECONDARY.key -> {
            when (color) {
                "BUTTON_BG" -> AppTheme.LocalColors.current.shape.surface
                "BUTTON_TEXT" -> {
                    // Secondary does the same with the shape surface and onSurface colors.
                    val shapeBackgroundHex = colors.shape.surface.toHexString()
                    val onShapeBackgroundHex = colors.shape.onSurface
                    app.ui.utils.pickReadableTextColor(
                        onShapeBackgroundHex,
                        "TEXT_STRONG",
                        shapeBackgroundHex
                    )
                }
                else -> AppTheme.LocalColors.current.shape.surface
            }
        }
        // Neutral returns the theme body color for text directly, with no readability call.
        ButtonType.NEUTRAL.key -> {
            when (color) {
                "BUTTON_BG" -> AppTheme.LocalColors.current.background.surface
                "BUTTON_TEXT" -> AppTheme.LocalColors.current.onBackground.body
                else -> AppTheme.LocalColors.current.background.surface
            }
        }
        else -> {
            // Unknown types repeat the primary branch exactly.
            when (color) {
                "BUTTON_BG" -> AppTheme.LocalColors.current.onSecondary.enabledContainer
                "BUTTON_TEXT" -> {
                    val shapeBackgroundHex = colors.onSecondary.enabledContainer.toHexString()
                    val onShapeBackgroundHex = colors.onSecondary.enabledContent
                    app.ui.utils.pickReadableTextColor(
                        onShapeBackgroundHex,
                        "TEXT_STRONG",
                        shapeBackgroundHex
                    )
                }
                else -> AppTheme.LocalColors.current.onSecondary.enabledContainer
            }
        }
    }
}
/**
 * Each channel is scaled from 0..1 to 0..255 and truncated, then written alpha first. Opaque pure
 * red gives "#FFFF0000", and a channel of 0.5 gives 127, written "7F".
 */
fun Color.toHexString(): String {
    val alpha = (this.alpha * 255).toInt()
    val red = (this.red * 255).toInt()
    val green = (this.green * 255).toInt()
    val blue = (this.blue * 255).toInt()

    return String.format("#%02X%02X%02X%02X", alpha, red, green, blue)
}
fun String.hexToColor(): Color? {
    // Only a leading "#" followed by exactly 3, 6 or 8 hex digits matches, so "#ABCD", or "FFAABB"
    // without the "#", gives null.
    val hexColorPattern = "^#([0-9A-Fa-f]{3}|[0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$"
    val pattern = Pattern.compile(hexColorPattern)
    val matcher = pattern.matcher(this)

    return if (matcher.matches()) {
        // A length of 4 means "#" plus three digits; the expanded shorthand has no alpha, so the
        // result is opaque.
        val colorString = if (this.length == 4) {
            // Expand shorthand hex (e.g., "#ABC" -> "#AABBCC")
            "#" + this[1] + this[1] + this[2] + this[2] + this[3] + this[3]
        } else {
            // Six digits parse as RRGGBB and eight as AARRGGBB, so "#80FF0000" is red at roughly
            // half opacity.
            this
        }

        // Parse the color string and return a Compose Color
        Color(android.graphics.Color.parseColor(colorString))
    } else {
        null
    }
}

/** The same as [String.hexToColor], in the call form most callers use. */
@JvmName("hexToColorOf")
fun hexToColor(hex: String): Color? = hex.hexToColor()
