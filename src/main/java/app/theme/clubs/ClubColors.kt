/*
 * Holds five optional club card colors, each null by default, so a value that was never provided
 * stays unset.
 */
package app.theme.clubs

import androidx.compose.ui.graphics.Color

data class ClubColors(
    val cardImageBgColor: Color? = null,
    val spacerColor: Color? = null,
    val cardTextBgColor: Color? = null,
    val teamTextColor: Color? = null,
    val venueTextColor: Color? = null,
) {
    /**
     * Lists all five fields; when a field is added, add it here too.
     */
    override fun toString(): String =
        "ModuleStyleClubItem(cardImageBgColor=$cardImageBgColor, spacerColor=$spacerColor, " +
            "cardTextBgColor=$cardTextBgColor, teamTextColor=$teamTextColor, venueTextColor=$venueTextColor)"
}
