/*
 * Handles a pick from the category menu by mapping the index to a category, storing that
 * category's value, and flipping the expanded flag.
 */
package app.stats3

import androidx.compose.runtime.MutableState
import app.rugby.playerstats.StatsCategory

class StatsCategorySelector(
    private val categoryIndex: MutableState<Int>,
    private val expanded: MutableState<Boolean>
) : (Int) -> Unit {

    override fun invoke(
        index: Int
    ) {
        // Index 0, 1 and 2 pick general, attack and defence, and any other index throws
        // IndexOutOfBoundsException.
        val selectedCategory: StatsCategory = listOf(
            StatsCategory.GENERAL,
            StatsCategory.ATTACK,
            StatsCategory.DEFENCE
        )[index]
        // Looks the selection up in StatsCategory.all(), falling back to GENERAL's value when no
        // entry matches.
        categoryIndex.value = StatsCategory
            .all()
            .firstOrNull { category: StatsCategory ->
                category.categoryValue == selectedCategory.categoryValue
            }
            ?.categoryValue
            ?: StatsCategory.GENERAL.categoryValue
        expanded.value = !expanded.value
    }
}
