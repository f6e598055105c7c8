package team.ordering

import app.carousel.state.Colors

/** The colour-pair choice of the comparators under the object name most of its callers use. */
object TeamNameOrdering {
    fun pickNamePair(
        colors: Colors, color1: String, color2: String, extraColor: String, currentExtraColor: String,
        tvColor1: String, tvColor2: String,
    ): Pair<String, String> = team.ordering.pickNamePair(colors, color1, color2, extraColor, currentExtraColor, tvColor1, tvColor2)
}

/** The same choice in the named forms the comparator's sections and sticky rows call. */
fun TeamNameOrdering.pickNamePair(
    nullableColors: Colors, greenTextColorHex: String, redTextColorHex: String, defaultTextColorHex: String,
    selectableTextColorHex: String, nameText1: String, nameText2: String,
): Pair<String, String> = pickNamePair(nullableColors, greenTextColorHex, redTextColorHex, defaultTextColorHex, selectableTextColorHex, nameText1, nameText2)

fun namePairTeams(colors: Colors, color1: String, color2: String, extraColor: String, currentExtraColor: String, tvColor1: String, tvColor2: String) =
    TeamNameOrdering.pickNamePair(colors, color1, color2, extraColor, currentExtraColor, tvColor1, tvColor2)
