package standing

/**
 * Standings list distribution and its key.
 */
enum class StandingListDistribution(val key: String) {
    /**
     * The key strings, not the enum names, carry the identifier values.
     */
    A_DISTRIBUTION("football-standing-list-a"),
    B_DISTRIBUTION("football-standing-list-b")
}
