package rugby.peltavio.header

/**
 * The role types of a match official as the rugby data names them (RugbyRole.type).
 */
object RugbyRolesConstants {
    const val REFEREE = "Referee"
}
