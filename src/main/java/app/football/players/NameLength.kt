package app.football.players

/**
 * Which form of a team name to show.
 */
enum class NameLength {
    SHORT,
    REGULAR,
    LONG,
    ACRONYM
}
