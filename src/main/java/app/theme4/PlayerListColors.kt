package app.theme4

import androidx.compose.ui.graphics.Color

data class PlayerListColors (
    val backgroundColor: Color?,
    val imageBackgroundColor: Color?,
    val nameColor: Color?,
    val numberColor: Color?,
    val positionColor: Color?,
) {
    // The names the slider reads this set under: its category (start) and title (end) over images.
    val start: Color? get() = positionColor
    val end: Color? get() = nameColor

    /**
     * Labelled PlayerList. The generated equals, hashCode and copy are kept.
     */
    override fun toString(): String =
        "PlayerList(backgroundColor=$backgroundColor, imageBackgroundColor=$imageBackgroundColor, " +
            "nameColor=$nameColor, numberColor=$numberColor, positionColor=$positionColor)"
}
