/*
 * Pairs a total count with a list of accumulated per-team stat items.
 */
package app.stats.model

data class AccumulatedStatsInfo(
    val total: Int,
    val data: List<AccumulatedStatItem>,
)
