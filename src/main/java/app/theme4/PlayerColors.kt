/*
 * Holds eight nullable Compose colors for a player view. The data-class equality, hashing and copy
 * cover all eight.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class PlayerColors (
    val backgroundColor: Color?,
    val imageBackgroundColor: Color?,
    val nameColor: Color?,
    val numberBackgroundColor: Color?,
    val numberColor: Color?,
    val positionColor: Color?,
    val statTitleColor: Color?,
    val statValueColor: Color?,

) {
    /**
     * Prints under the label Player rather than the class name, with any null color shown as null.
     */
    override fun toString(): String =
        "Player(backgroundColor=$backgroundColor, imageBackgroundColor=$imageBackgroundColor, " +
            "nameColor=$nameColor, numberBackgroundColor=$numberBackgroundColor, numberColor=$numberColor, " +
            "positionColor=$positionColor, statTitleColor=$statTitleColor, statValueColor=$statValueColor)"
}
