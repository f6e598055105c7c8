package app.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.weldaria.styles.R

/**
 * The brand font in its three weights; a style that sets no font family gets this one.
 */
object AppFonts {
    val defaultFamily: FontFamily = FontFamily(
        Font(R.font.primary_regular, FontWeight.Normal),
        Font(R.font.primary_medium, FontWeight.Medium),
        Font(R.font.primary_bold, FontWeight.Bold)
    )
}

/**
 * An existing font family is kept; only a null one is filled in.
 */
fun TextStyle.withFontFamily(fontFamily: FontFamily): TextStyle =
    if (this.fontFamily != null) this else this.copy(fontFamily = fontFamily)
