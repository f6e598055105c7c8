/*
 * Holds eleven nullable colors, all required in the constructor since none has a default; as a
 * data class it compares, hashes and copies all eleven.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class MatchColors(
    val backgroundColor: Color?,
    val buttonBackgroundColor: Color?,
    val buttonColor: Color?,
    val competitionColor: Color?,
    val dateColor: Color?,
    val scoreBackgroundColor: Color?,
    val scoreColor: Color?,
    val teamColor: Color?,
    val venueColor: Color?,
    val directMatchBackgroundColor: Color?,
    val directTextIconColor: Color?
) {
    /**
     * Prints the prefix Match rather than MatchColors, listing every field in declaration order.
     */
    override fun toString(): String =
        "Match(backgroundColor=$backgroundColor, buttonBackgroundColor=$buttonBackgroundColor, " +
            "buttonColor=$buttonColor, competitionColor=$competitionColor, dateColor=$dateColor, " +
            "scoreBackgroundColor=$scoreBackgroundColor, scoreColor=$scoreColor, teamColor=$teamColor, " +
            "venueColor=$venueColor, directMatchBackgroundColor=$directMatchBackgroundColor, " +
            "directTextIconColor=$directTextIconColor)"
}
