package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors of panes: the pane, its cards, header, footer and selection.
 */
abstract class PaneColors {
    abstract val pane: Color
    abstract val card: Color
    abstract val header: Color
    abstract val footer: Color
    abstract val selection: Color
}
