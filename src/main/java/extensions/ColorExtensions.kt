package extensions

import androidx.compose.ui.graphics.Color
import app.navigation4.hexToColor

/** A "#RRGGBB" (or #RGB, #AARRGGBB) text as a colour; null when it is no such text. */
fun String.asColor(): Color? = hexToColor()
