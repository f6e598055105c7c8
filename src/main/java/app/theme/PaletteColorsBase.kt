package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for text roles (title, body, caption...).
 */
abstract class PaletteColorsBase {
    abstract val title: Color
    abstract val subtitle: Color
    abstract val body: Color
    abstract val caption: Color
    abstract val link: Color
    abstract val hint: Color
    abstract val disabled: Color
    abstract val selected: Color
    abstract val divider: Color
}
