/*
 * Holds standings background and text colors for normal and active states.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class FootballStandingsFull(
    val activeBackgroundColor: Color?,
    val activeTextColor: Color?,
    val backgroundColor: Color?,
    val textColor: Color?
)
