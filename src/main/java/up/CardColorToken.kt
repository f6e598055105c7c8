package up

/**
 * The parts of a match card whose color the match colors give, live or not.
 */
enum class CardColorToken {
    TEAM_TEXT,
    SCORE_TEXT,
    SCORE_BACKGROUND,
    CARD_BACKGROUND,
    CARD_BACKGROUND_MINI,
    VENUE_TEXT,
    COMPETITION_TEXT
}
