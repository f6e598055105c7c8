package navigation4

import androidx.compose.ui.graphics.Color
import app.navigation4.toHexString as colorToHexString

/** A hex colour that may be missing (null gives no colour). */
fun hexToColor(hex: String?): Color? = hex?.let { app.navigation4.hexToColor(it) }

/** A colour as hex, in the call form the comparator's list items use. */
fun toHexString(color: Color): String = color.colorToHexString()
