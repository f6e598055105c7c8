package contrast

import androidx.compose.ui.graphics.Color
import app.carousel.state.GridConfig

/** A grid's text colour against its background (null without one). */
fun resolveTextColor(gridConfig: GridConfig?): Color? = app.ui.utils.resolveTextColor(gridConfig)
