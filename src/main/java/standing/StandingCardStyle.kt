package standing

/**
 * Standing card style and its key.
 */
enum class StandingCardStyle(val key: String) {
    /**
     * A uses the plain "default" key, unlike the card-specific keys of C and D.
     */
    A("default"),
    C("football-standing-list-card-c"),
    D("football-standing-list-card-d")
}
