package app.stats.cards

/** The unit a comparison bar's figures are shown in: a bare number, a percentage, km/h, or metres shown as km. */
enum class StatUnit {
    NONE,
    PERCENTAGE,
    SPEED,
    DISTANCE
}
