package app.theme

import androidx.compose.ui.graphics.Color

/** The tones of the two compared sides of the comparator: [home] first, [away] second. */
class PlayerSideColors(val home: Side, val away: Side) {
    class Side(val color: Color) {
        // The underline a compared player's sticky card draws in.
        val line: Color get() = color
    }
}
