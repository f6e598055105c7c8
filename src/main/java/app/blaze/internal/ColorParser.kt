/*
 * Converts an RRGGBB or RRGGBBAA string into an Android color int. It returns the caller's
 * default, which may be null, when the text has the wrong length or cannot be parsed.
 */
package app.blaze.internal

import android.graphics.Color

internal object ColorParser {
    internal fun rgbaToColorInt(
        colorString: String,
        defaultColor: Int? = null,
    ): Int? {
        try {
            // Accepts RRGGBB or RRGGBBAA, with optional surrounding whitespace and '#'.
            val rgbaString = colorString.trim().removePrefix("#")

            val (alphaHex, rgbHex) =
                when (rgbaString.length) {
                    6 -> "FF" to rgbaString
                    // parseColor wants alpha first, so the trailing pair moves to the front:
                    // "11223380" becomes "#80112233".
                    8 -> rgbaString.takeLast(2) to rgbaString.take(6)
                    else -> throw IllegalArgumentException()
                }

            return Color.parseColor("#$alphaHex$rgbHex")
        } catch (e: IllegalArgumentException) {
            return defaultColor
        }
    }
}
