/*
 * Lists seven panel colors as abstract properties without defaults, so every concrete subclass
 * must supply each one.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors of panels and their active states.
 */
abstract class PanelColors {
    abstract val panel: Color
    abstract val panelAltActive: Color
    abstract val panelLine: Color
    abstract val panelFill: Color
    abstract val panelFillActive: Color
    abstract val panelGlow: Color
    abstract val panelGlowActive: Color
}
