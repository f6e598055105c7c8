package football

/**
 * The kind of football client the products name: a club, a league, or neither.
 */
enum class FootballClientType {
    CLUB, LEAGUE, NONE
}
