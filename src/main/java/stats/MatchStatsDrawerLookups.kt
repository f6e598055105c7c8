package stats

/** The stats lookups under the holder name the comparator's sections call them by. */
object MatchStatsDrawer {
    fun findStatValue(statsMatch: Any, s: String?): Float? = stats.findStatValue(statsMatch, s)
}
