package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Collection of shadow colors.
 */
abstract class ShadowColors {
    /**
     * Color used for shadows.
     */
    abstract val shadowColor: Color
}
