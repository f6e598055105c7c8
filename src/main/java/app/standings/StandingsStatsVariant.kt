/*
 * Lists three standings stats variants, each with a fixed string key returned by getKey.
 */
package app.standings

enum class StandingsStatsVariant(private val key: String) {
    A("football-app-standings-stats-a"),
    B("football-app-standings-stats-b"),
    C("football-app-standings-stats-c")
    ;

    fun getKey(): String = key
}
