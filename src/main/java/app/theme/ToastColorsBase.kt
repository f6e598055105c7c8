package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Set of colors for toasts and cards.
 */
abstract class ToastColorsBase {
    abstract val cardColor: Color
    abstract val shadowColor2: Color
    abstract val borderColor2: Color
    abstract val pressedColor3: Color
    abstract val elevatedColor: Color
    abstract val hoverColor: Color
}
