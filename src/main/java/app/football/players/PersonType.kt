package app.football.players

/**
 * What a member of a squad is: a player, or coaching or medical staff.
 */
enum class PersonType {
    PLAYER,
    COACHING_STAFF,
    MEDICAL_STAFF
}
