package app.carousel.state

enum class ComparatorType(val type: String) {
    /**
     * Each constant carries its own string in type, one per comparator.
     */
    PLAYERS("football_comparator_player"), TEAMS("football_comparator_team")
}

/** The route's comparatorType value, in the call form the comparator page uses. */
fun ComparatorType.getType(): String = type
