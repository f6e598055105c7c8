/*
 * Applies parsed HTML to a TextView as a (TextView) -> Unit. It sets the given text colour and
 * blue links, then derives the typeface and size from an optional Compose TextStyle.
 */
package app.ui.components

import android.graphics.Typeface
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.text.HtmlCompat

class HtmlTextSetter(
    private val html: String,
    private val color: Color,
    private val style: TextStyle?
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        view.setTextColor(color.toArgb())
        view.setLinkTextColor(Color.Blue.toArgb())
        
        val fontWeight = style?.fontWeight?.weight
        // Only SemiBold, Bold and ExtraBold (600 to 800) become bold. Every other weight,
        // including unlisted ones such as 900, becomes default. A null style or null weight gives
        // a null typeface.
        val typeface = when (fontWeight) {
            null -> null
            FontWeight.SemiBold.weight -> Typeface.DEFAULT_BOLD
            FontWeight.Thin.weight,
            FontWeight.Light.weight,
            FontWeight.Normal.weight,
            FontWeight.Medium.weight -> Typeface.DEFAULT
            FontWeight.Bold.weight,
            FontWeight.ExtraBold.weight -> Typeface.DEFAULT_BOLD
            else -> Typeface.DEFAULT
        }
        view.typeface = typeface
        // An unspecified TextUnit has a NaN value, so it falls back to 14f. The setter treats this
        // number as sp.
        view.textSize = style?.fontSize?.value?.takeUnless { it.isNaN() } ?: 14f
    }
}
