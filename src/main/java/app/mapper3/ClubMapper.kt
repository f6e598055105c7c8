/*
 * Turns stats competitions into bottom-sheet selector items, one per competition in input order,
 * each with the competition's id, name and a thumbnail URL.
 */
package app.mapper3

import app.football.model.BottomSheetSelectorItem
import app.stats4.StatsCompetition

/**
 * An empty list gives an empty ArrayList.
 */
fun List<StatsCompetition>.toClubList() : ArrayList<BottomSheetSelectorItem> {
    val clubs = ArrayList<BottomSheetSelectorItem>()
    this.forEach { competition ->
        clubs.add(competition.toClub())
    }
    return clubs
}

// Prefers the smallest thumbnail, falling back to the largest one
fun StatsCompetition.toClub() = BottomSheetSelectorItem(
    id = competition.id,
    image = competition.image?.thumbnail?.xsmall ?: competition.image?.thumbnail?.xlarge,
    text = competition.name
)
