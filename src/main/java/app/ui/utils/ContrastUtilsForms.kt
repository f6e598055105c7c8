package app.ui.utils

import androidx.compose.ui.graphics.Color
import app.carousel.state.GridConfig

// The two contrast helpers under each other's names, in the forms the competition hub's front
// page calls them.
internal fun pickReadableTextColor(gridConfig: GridConfig?): Color? = resolveTextColor(gridConfig)

internal fun resolveTextColor(defaultLongColor: Color, baseTextColor: String, bgColor: String): Color =
    pickReadableTextColor(defaultLongColor, baseTextColor, bgColor)
