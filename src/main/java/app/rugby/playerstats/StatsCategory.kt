package app.rugby.playerstats

import com.weldaria.maker.common.R

/**
 * The three groups of the rugby player stats screen. categoryValue is the group's index in the
 * selector; key is what a StatsItem's category holds.
 */
enum class StatsCategory(val titleRes: Int, val key: String, val categoryValue: Int) {
    GENERAL(R.string.rugby_general, "general", 0),
    ATTACK(R.string.rugby_attack, "attack", 1),
    DEFENCE(R.string.rugby_defense, "defence", 2);

    companion object {
        fun all(): List<StatsCategory> = entries
    }
}
