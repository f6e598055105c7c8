package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors of a team: its accent and the roles around it.
 */
abstract class TeamColors {
    abstract val accent: Color
    abstract val onAccent: Color
    abstract val secondary: Color
    abstract val tertiary: Color
    abstract val background: Color
    abstract val onBackground: Color
    abstract val error: Color
}
