/*
 * Holds the colors for a football player header; each color may be null.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class FootballHeaderPlayer(
    val linkColor: Color?,
    val nameColor: Color?,
    val numberColor: Color?,
    val positionColor: Color?,
    val socialColor: Color?,
    val statTitleColor: Color?,
    val statValueColor: Color?

)
