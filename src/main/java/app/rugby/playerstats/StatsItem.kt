/*
 * Lists the stats the rugby player stats screen can show. Each stat belongs to one of the three
 * StatsCategory groups because its category copies that group's key string, so renaming a key
 * moves its stats with it. The entries are declared grouped: four general, five attack, then four
 * defence.
 */
package app.rugby.playerstats

import com.weldaria.maker.common.R

/**
 * One stat of the rugby player stats screen: its title and the key of the StatsCategory it is
 * shown under.
 */
enum class StatsItem(val titleRes: Int, val category: String) {
    POINTS(R.string.rugby_points, StatsCategory.GENERAL.key),
    OFFLOADS(R.string.rugby_offloads, StatsCategory.GENERAL.key),
    /**
     * Carry distance appears in two groups with the same title. The suffixes exist only to keep
     * the two constant names distinct.
     */
    CARRY_DISTANCE_GENERAL(R.string.rugby_carry_distance, StatsCategory.GENERAL.key),
    HANDLING_ERROR(R.string.rugby_handling_error, StatsCategory.GENERAL.key),
    PASSES(R.string.rugby_passes, StatsCategory.ATTACK.key),
    CARRY_DISTANCE_ATTACK(R.string.rugby_carry_distance, StatsCategory.ATTACK.key),
    CLEAN_BREAKS(R.string.rugby_clean_breaks, StatsCategory.ATTACK.key),
    DEFENDERS_BEATEN(R.string.rugby_defenders_beaten, StatsCategory.ATTACK.key),
    LINEOUTS_WON(R.string.rugby_lineouts_won, StatsCategory.ATTACK.key),
    TACKLES(R.string.rugby_tackles, StatsCategory.DEFENCE.key),
    MISSED_TACKLES(R.string.rugby_missed_tackles, StatsCategory.DEFENCE.key),
    TURNOVERS_WON(R.string.rugby_turnovers_won, StatsCategory.DEFENCE.key),
    LINEOUTS_STEAL(R.string.rugby_lineouts_steals, StatsCategory.DEFENCE.key),
}
