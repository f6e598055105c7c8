package app.ui.colors

import androidx.compose.ui.graphics.Color
import app.navigation4.hexToColor as toColor

/** A "#RRGGBB" colour, null when it does not parse (the navigation buttons' reading). */
fun String.hexToColor(): Color? = toColor()
