package team.ordering

import app.carousel.state.Colors

/** The colour-pair choice of the comparators under the object name most of its callers use. */
object TeamNameOrdering {
    fun pickNamePair(
        colors: Colors, color1: String, color2: String, extraColor: String, currentExtraColor: String,
        tvColor1: String, tvColor2: String,
    ): Pair<String, String> = team.ordering.pickNamePair(colors, color1, color2, extraColor, currentExtraColor, tvColor1, tvColor2)
}
